/*
 * Requests one channel's guide from the streams API at "channel/get_epg/" followed by the
 * URL-encoded channel name, and returns the reply body. Unlike ChannelUrlFetcher, it passes every
 * exception on to the caller.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.util.ValueProvider;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.ToastRetryListener;

import java.io.IOException;

import java.net.URLEncoder;

/**
 * Value provider to fetch epg of a channel
 */
final class EpgUrlFetcher implements ValueProvider {

	final EpgLoadTask owner;

	private final Channel channel;

	EpgUrlFetcher(EpgLoadTask owner, Channel channel) {
		this.owner = owner;
		this.channel = channel;
	}

	@Override
	public final String getValue() throws IOException, RetryLimitException, ApiIOException {
		// Example: "Das Erste" becomes the path "channel/get_epg/Das+Erste".
		return this.owner.api.get(ApiConstants.streams() + "channel/get_epg/" + URLEncoder.encode(this.channel.getChannelName()),
			null, new ToastRetryListener(this.owner.activity)).getBody();
	}
}

/*
 * Fetches the channel list from the streams API, with the custom channel names appended to the
 * "channel/get_list/" path and separated by slashes. Every exception is printed and turned into a
 * null return, which ChannelListLoadTask treats as no downloaded channels.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.util.ValueProvider;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.ToastRetryListener;

import java.io.IOException;

/**
 * Url fetcher for {@link com.eltaza.SchoenerFernsehen2.util.TimedValueCache}
 */
final class ChannelUrlFetcher implements ValueProvider {

	final ChannelListLoadTask owner;

	private final String[] segments;

	ChannelUrlFetcher(ChannelListLoadTask owner, String[] segments) {
		this.owner = owner;
		this.segments = segments;
	}

	@Override
	public final String getValue() {
		String response = null;
		try {
			String seg = null;
			// Example: segments {"Das+Erste", "ZDF"} give "channel/get_list/Das+Erste/ZDF", and an
			// empty array gives "channel/get_list/".
			if (this.segments.length > 0) {
				final int len = this.segments.length;

				if (len == 0) {
					seg = null;
				}
				else {
					final StringBuilder b = new StringBuilder();

					b.append(this.segments[0]);
					for (int i = 1; i < len; i++) {
						b.append("/").append(this.segments[i]);
					}
					seg = b.toString();
				}
			}
			else {
				seg = "";
			}
			response = this.owner.api.get(ApiConstants.streams() + "channel/get_list/" + seg, null,
				new ToastRetryListener(this.owner.activity)).getBody();
		}
		catch (final RetryLimitException e) {
			e.printStackTrace();
		}
		catch (final ApiIOException e) {
			e.printStackTrace();
		}
		catch (final IOException e) {
			e.printStackTrace();
		}

		return response;
	}
}

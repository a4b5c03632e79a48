/*
 * Supplies "[]", an empty JSON array, as the fallback value, which the channel loader parses into
 * zero custom channels.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.net.settings.FallbackSource;

final class ChannelListCacheFallback implements FallbackSource {

	final ChannelListLoadTask owner;

	ChannelListCacheFallback(ChannelListLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final String getFallback() {
		return "[]";
	}
}

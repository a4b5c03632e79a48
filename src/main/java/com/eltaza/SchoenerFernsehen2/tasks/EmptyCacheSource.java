package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.net.settings.FallbackSource;

/**
 * Default provider for channel list on startup
 */
public final class EmptyCacheSource implements FallbackSource {

	@Override
	public final String getFallback() {
		// An empty JSON array, so the first start begins with no custom channels.
		return "[]";
	}
}

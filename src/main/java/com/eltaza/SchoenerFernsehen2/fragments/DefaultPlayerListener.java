/*
 * A JsMessageListener whose onMessage does nothing, so every page message it receives is dropped.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.web.JsMessageListener;

/**
 * Default player listener of the video fragment: it ignores the page's messages until the
 * activity sets its own listener.
 */
final class DefaultPlayerListener implements JsMessageListener {
	final VideoFragment fragment;

	DefaultPlayerListener(VideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(String message) {
	}
}

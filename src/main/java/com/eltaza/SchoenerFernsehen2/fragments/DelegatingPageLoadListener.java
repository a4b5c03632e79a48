/*
 * Forwards both page-load events unchanged to the wrapped PageLoadListener; with a null listener
 * both calls become no-ops, so callers may pass null when they need no progress.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.eltaza.SchoenerFernsehen2.components.PageLoadListener;

/**
 * Passes page loads of a channel switch on to the caller's listener, if it gave one.
 */
final class DelegatingPageLoadListener implements PageLoadListener {
	final VideoFragment fragment;
	/**
	 * May be null; checked on every call rather than once.
	 */
	private final PageLoadListener listener;

	DelegatingPageLoadListener(VideoFragment fragment, PageLoadListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (listener != null) {
			listener.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (listener != null) {
			listener.onPageFinished(view, url);
		}
	}
}

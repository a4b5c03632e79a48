/*
 * PageLoadListener whose two callbacks are empty, so a page loaded through it starts and finishes
 * without touching the fragment.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.eltaza.SchoenerFernsehen2.components.PageLoadListener;

/**
 * Page listener for the reload on resume, which shows no progress.
 */
final class SilentPageLoadListener implements PageLoadListener {
	final VideoFragment fragment;

	SilentPageLoadListener(VideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
}

package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ChatFragment chatFragment;
	private final View rootView;
	/**
	 * Converts the 150dp threshold to pixels. At density 2.0 the gap must exceed 300 px.
	 */
	private final float density;

	KeyboardLayoutListener(ChatFragment chatFragment, View rootView, float density) {
		this.chatFragment = chatFragment;
		this.rootView = rootView;
		this.density = density;
	}

	public void onGlobalLayout() {
		// A height gap of more than 150dp means the soft keyboard is shown
		int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
		if (heightDiff > 150 * density) {
			// keyboardShown is recomputed on every layout pass.
			chatFragment.keyboardShown = true;
			chatFragment.adjustForKeyboard();
		} else {
			chatFragment.keyboardShown = false;
		}
	}
}

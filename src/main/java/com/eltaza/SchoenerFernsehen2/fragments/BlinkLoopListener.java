package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the wishlist panel once its delayed slide-out has ended.
 */
final class BlinkLoopListener implements Animation.AnimationListener {
	final BlinkAnimationListener blinkListener;
	private final LinearLayout layout;

	BlinkLoopListener(BlinkAnimationListener blinkListener, LinearLayout layout) {
		this.blinkListener = blinkListener;
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.setVisibility(View.GONE);
	}
}

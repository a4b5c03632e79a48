/*
 * Animation listener that hides the given layout once an animation ends; start and repeat are
 * ignored.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the wishlist or repair video panel once its slide-out has ended.
 */
final class LayoutAnimationListener implements Animation.AnimationListener {
	private final LinearLayout layout;

	LayoutAnimationListener(LinearLayout layout) {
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
		// GONE rather than INVISIBLE, so the panel also gives up its space in the layout.
		layout.setVisibility(View.GONE);
	}
}

package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the wishlist panel once the close button's slide-out has ended.
 */
final class PlayerRefreshClickListener implements Animation.AnimationListener {
	final FadeInClickListener clickListener;
	private final LinearLayout layout;

	PlayerRefreshClickListener(FadeInClickListener clickListener, LinearLayout layout) {
		this.clickListener = clickListener;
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

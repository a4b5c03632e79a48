package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the wishlist panel once it has slid out after a channel was picked.
 */
final class LayoutAnimationListener implements Animation.AnimationListener {
	final ChannelItemClickListener clickListener;
	private final LinearLayout layout;

	LayoutAnimationListener(ChannelItemClickListener clickListener, LinearLayout layout) {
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

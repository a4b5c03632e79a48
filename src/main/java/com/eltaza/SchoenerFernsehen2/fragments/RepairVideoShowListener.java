package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.animation.Animation;

/**
 * Slide-in of the repair video panel, which is already visible when it starts.
 */
final class RepairVideoShowListener implements Animation.AnimationListener {
	final ChannelListFragment fragment;

	RepairVideoShowListener(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}

package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the repair video panel once it has slid out.
 */
final class RepairVideoHideListener implements Animation.AnimationListener {
	final ChannelListFragment fragment;

	RepairVideoHideListener(ChannelListFragment fragment) {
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
		fragment.repairVideoHolder.setVisibility(View.GONE);
	}
}

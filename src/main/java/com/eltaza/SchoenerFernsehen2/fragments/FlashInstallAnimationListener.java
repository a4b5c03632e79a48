/*
 * Animation listener whose three callbacks are all empty, so attaching it changes nothing about
 * the panel; its visibility stays as it was before the animation started.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.animation.Animation;

/**
 * Slide-in of the Flash install or repair video panel, which is already visible when it starts.
 */
final class FlashInstallAnimationListener implements Animation.AnimationListener {
	final ChannelListFragment fragment;

	FlashInstallAnimationListener(ChannelListFragment fragment) {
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

package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Animation listener that shows the layout and starts the next, delayed animation
 */
final class BlinkAnimationListener implements Animation.AnimationListener {

	final ChannelListFragment fragment;

	private final LinearLayout layout;

	BlinkAnimationListener(ChannelListFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// The layout is made visible when the animation starts, so it may begin hidden.
		this.layout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The next slide-out lasts one second after a 10000 ms offset, so the layout stays still
		// for ten seconds first; LayoutAnimationListener handles that animation.
		final Animation slideOut = ActivityUtils.slideOutToRight();
		slideOut.setDuration(1000);
		slideOut.setStartOffset(10000);
		slideOut.setAnimationListener(new LayoutAnimationListener(this.layout));
		this.layout.startAnimation(slideOut);
	}
}

/*
 * Click listener that slides the given layout out to the right; LayoutAnimationListener then hides
 * it.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Starts the animation of the layout on click
 */
final class SlideOutClickListener implements View.OnClickListener {

	final ChannelListFragment fragment;

	private final LinearLayout layout;

	SlideOutClickListener(ChannelListFragment fragment, LinearLayout layout) {
		this.fragment = fragment;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// Each click builds a new slide-out lasting 1000 ms, one second;
		// LayoutAnimationListener gets its start and end events.
		final Animation slideOut = ActivityUtils.slideOutToRight();
		slideOut.setDuration(1000);
		slideOut.setAnimationListener(new LayoutAnimationListener(this.layout));
		// startAnimation replaces any animation still running on the layout, so a second click
		// during the slide restarts it from the beginning.
		this.layout.startAnimation(slideOut);
	}
}

/*
 * Touch listener that resets the fragment's sleepTimer each time a touch on the view ends.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sleep timer reset
 */
final class SleepTimerTouchListener implements View.OnTouchListener {
	final ChannelListFragment fragment;

	/**
	 * Constructor
	 */
	SleepTimerTouchListener(final ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Checking ACTION_UP makes one tap one reset, not one per move event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// restart sleep timer on interaction
			this.fragment.sleepTimer.reset();
		}
		// Returning true consumes every touch event, so the view's own click handling never sees
		// them.
		return true;
	}
}

package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.eltaza.SchoenerFernsehen2.R;

/**
 * Handles taps that trigger the repair action
 */
final class RepairTouchListener implements View.OnTouchListener {
	final ChannelListFragment fragment;

	/**
	 * Constructor
	 */
	RepairTouchListener(final ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_UP)
				&& (this.fragment.pageListener != null)) {
			// The toast shows at most once per 60000 ms, measured from repairToastShownAt, but onAction
			// runs on every finger lift.
			if (this.fragment.repairToastShownAt < System.currentTimeMillis() - 60000) {
				// when was the last TOAST for "repair_video extra" ?
				// not more than 1 per minute
				Toast.makeText(this.fragment.getActivity(),
						this.fragment.getString(R.string.repair_video_extra),
						Toast.LENGTH_LONG).show();
				this.fragment.repairToastShownAt = System.currentTimeMillis();
			}
	        this.fragment.pageListener.onAction();
		}
		// All touch events are consumed, not only ACTION_UP.
		return true;
	}
}

/*
 * Countdown listener that drives the fragment's sleepTimerHolder: shown on start, updated each
 * tick, hidden on stop or finish, and on finish the fragment's activity is closed.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.timer.CountdownListener;

/**
 * Shows the sleep timer's count in its panel and closes the viewer when it runs out.
 */
final class SleepTimerListener implements CountdownListener {
	final ChannelListFragment fragment;

	SleepTimerListener(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.sleepTimerHolder.setVisibility(View.VISIBLE);
	}

	/**
	 * The count is shown as minutes and seconds: 125 seconds gives 02:05, and 6000 gives 100:00
	 * since the width is only a minimum.
	 */
	@Override
	public void onTick(long remainingSeconds) {
		((TextView) fragment.sleepTimerHolder.findViewById(R.id.sleep_counter))
				.setText(String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
	}

	@Override
	public void onFinish() {
		fragment.sleepTimerHolder.setVisibility(View.GONE);
		// Skips the finish when the fragment is already detached.
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onStop() {
		fragment.sleepTimerHolder.setVisibility(View.GONE);
	}
}

/*
 * Touch listener that starts the FlashDiagnostics activity when a touch on the view ends.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.eltaza.SchoenerFernsehen2.FlashDiagnostics;

/**
 * Opens the Flash diagnostics when the Flash install panel is tapped.
 */
final class FlashDiagnosticsTouchListener implements View.OnTouchListener {
	final ChannelListFragment fragment;

	FlashDiagnosticsTouchListener(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the finger lifting starts it, so one tap opens one screen rather than one per down
		// or move event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			final Intent intent = new Intent(fragment.getActivity(), FlashDiagnostics.class);
			// CLEAR_TOP brings an already running FlashDiagnostics forward, finishing activities
			// above it, instead of stacking a second one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment.startActivity(intent);
		}
		return true;
	}
}

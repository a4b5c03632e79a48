/*
 * Handler.Callback that declines every message it is given.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of the video fragment's handler; it handles no message.
 */
final class PeriodicRefreshCallback implements Handler.Callback {
	final VideoFragment fragment;

	PeriodicRefreshCallback(VideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false lets the Handler go on to its own handleMessage for the message.
		return false;
	}
}

/*
 * Dismisses the dialog given at construction each time it runs.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Dialog;

/**
 * Runnable used to dismiss an advertisement dialog
 */
final class DismissDialogRunnable implements Runnable {
	private final Dialog dialog;
	final AdvertDialogFragment fragment;

	/**
	 * Constructor
	 */
	DismissDialogRunnable(final AdvertDialogFragment fragment,
	                      final Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// An IllegalStateException from dismiss is swallowed, so it never reaches the thread
		// running this.
		try {
			this.dialog.dismiss();
		} catch (IllegalStateException e) {
			// ignore
		}
	}
}

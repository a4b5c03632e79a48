/*
 * Dialog button handler that dismisses whichever dialog reported the click, for any button id.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.DialogInterface;

/**
 * Used to dismiss a dialog
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	final ChannelListFragment fragment;

	/**
	 * Constructor
	 */
	DismissClickListener(final ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int buttonId) {
		dialog.dismiss();
	}
}

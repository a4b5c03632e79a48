/*
 * Information dialog about wifi signal strength, with Refresh and OK buttons. The strength given
 * to newInstance chooses one of four messages, and Refresh calls the ActionListener before closing
 * the dialog.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;

public class WifiDialogFragment extends SherlockDialogFragment
		implements DialogInterface.OnClickListener {
	public static String WIFI_DIALOG_ACTION = "com.eltaza.SchoenerFernsehen2.dialogs.WIFI_DIALOG";
	private int signalStrength = 0;
	private ActionListener listener = null;

	public static WifiDialogFragment newInstance(int strength, ActionListener listener) {
		WifiDialogFragment dialog = new WifiDialogFragment();
		// Strength and listener are stored straight on the instance before the dialog is built.
		dialog.signalStrength = strength;
		dialog.listener  = listener;
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Defers to the superclass; the dialog content comes from onCreateDialog.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Build the dialog and set up the button click handlers

		final AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.wifi_information);
		builder.setPositiveButton(R.string.refresh, this);
		builder.setNeutralButton(R.string.ok, this);
		// The strength picks a bucket of 25: 30 gives wifi50, 74 gives wifi75 and the full 100
		// gives wifi100.
		if (this.signalStrength < 25) {
			builder.setMessage(R.string.wifi25);
		} else if (this.signalStrength < 50) {
			builder.setMessage(R.string.wifi50);
		} else if (this.signalStrength < 75) {
			builder.setMessage(R.string.wifi75);
		} else if (this.signalStrength <= 100) {
			builder.setMessage(R.string.wifi100);
		}

		return builder.create();
	}

	public void removeChannel(View theButton) {
	}

	/** Handle button clicks from the dialog */

	@Override
	public void onClick(DialogInterface dialog, int button) {
		// Refresh runs the listener, if any, and then dismisses; OK only dismisses; other button
		// ids do nothing.
		switch (button) {
		case DialogInterface.BUTTON_POSITIVE:
			// clicked refresh
			if (this.listener != null) this.listener.onAction();
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			dialog.dismiss();
			break;
		}
	}
}

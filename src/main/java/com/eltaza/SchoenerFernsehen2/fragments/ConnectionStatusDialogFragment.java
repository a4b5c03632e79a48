/*
 * Shows an information dialog whose title and message resource ids come from the arguments bundle,
 * so they are still there after the fragment is recreated. Its single OK button is handled in
 * onClick, which dismisses the dialog; other button values are ignored.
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

public class ConnectionStatusDialogFragment extends SherlockDialogFragment implements
		DialogInterface.OnClickListener {

	public static String connectionStatusAction = "com.eltaza.SchoenerFernsehen2.dialogs.CONNECTION_STATUS";

	/** @return newly managed dialog. */
	public static ConnectionStatusDialogFragment newInstance() {
		// create a new instance of the dialog fragment and provide input as
		// argument.
		ConnectionStatusDialogFragment frag = new ConnectionStatusDialogFragment();
		Bundle args = new Bundle();

		args.putInt("title", R.string.information);
		args.putInt("content", R.string.no_connection);
		frag.setArguments(args);

		return frag;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt("title");
		
		// A resource id, passed to setMessage as a string resource.
		int contentResourceId = getArguments().getInt("content");

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(title);
		builder.setMessage(contentResourceId);
		builder.setPositiveButton(R.string.ok, this);

		final AlertDialog dialog = builder.create();
		return dialog;
	}
	
	public void removeChannel(View view) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button is handled; the dialog has no other buttons.
		switch (which) {
		case AlertDialog.BUTTON_POSITIVE:
			dialog.dismiss();
			break;
		}
	}
}

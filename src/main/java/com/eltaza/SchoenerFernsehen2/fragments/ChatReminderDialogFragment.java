/*
 * Builds an alert dialog titled with the chat name reminder that offers two choices. The negative
 * (no) button calls onAccept and the positive (preferences) button calls onOpenSettings on the
 * optional listener, and both then dismiss. The listener is a plain field set by newInstance and
 * not stored in the arguments, so after the system recreates the fragment it is null and the
 * callbacks are skipped.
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

public class ChatReminderDialogFragment extends SherlockDialogFragment implements
		DialogInterface.OnClickListener {

	public static String chatQuestionAction = "com.eltaza.SchoenerFernsehen2.dialogs.CHAT_QUESTION";

	/** @param listener callback for the dialog buttons.
	 * @return newly managed dialog. */
	public static ChatReminderDialogFragment newInstance(ReminderCallback listener) {
		// create a new instance of the dialog fragment and provide input as
		// argument.
		ChatReminderDialogFragment frag = new ChatReminderDialogFragment();
		Bundle args = new Bundle();

		// The title resource id travels in the arguments bundle, so it is still there after the
		// fragment is recreated.
		args.putInt("title", R.string.chat_name_reminder);
		frag.setArguments(args);

		frag.listener = listener;
		return frag;
	}

	/** optional callback for the dialog buttons. */
	private ReminderCallback listener = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt("title");
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(title);
		
		// Both buttons report to this fragment's onClick, which tells them apart by the which
		// value.
		builder.setPositiveButton(R.string.preferences, this);
		builder.setNegativeButton(R.string.no, this);
		
		final AlertDialog dialog = builder.create();
		return dialog;
	}
	
	public void removeChannel(View view) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// The negative button reports onAccept, not a decline.
		case AlertDialog.BUTTON_NEGATIVE:
			if (listener != null) {
				listener.onAccept();
			}
			
			// Dismissed after the callback has run.
			if (dialog != null) {
				dialog.dismiss();
			}
			break;

		case AlertDialog.BUTTON_POSITIVE:
			if (listener != null) {
				listener.onOpenSettings();
			}
			
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		}
	}
}

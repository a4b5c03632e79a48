/*
 * Shows a progress dialog whose title, message, cancelability, style and determinacy come from the
 * fragment's arguments, so a recreated dialog is built the same way. newInstance gives a
 * cancelable spinner with a loading title; newDownloadInstance switches to a horizontal bar with a
 * fixed maximum that setProgress fills. Cancelling goes through onCancel, which dismisses and
 * informs the optional cancel listener.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;

public class ProgressDialogFragment extends SherlockDialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

	public static String TAG = "com.eltaza.SchoenerFernsehen2.dialogs.PROGRESS_DIALOG";

	private int title = android.R.string.unknownName;
	private int message = android.R.string.unknownName;
	private boolean cancelable = true;
	private boolean indeterminate = true;
	private int style = ProgressDialog.STYLE_SPINNER;
	/**
	 * Optional; set with setCancelListener and called from onCancel after the dialog is dismissed.
	 */
	private DialogInterface.OnCancelListener cancelListener = null;
	
	public static ProgressDialogFragment newInstance(int message) {		
		ProgressDialogFragment f = new ProgressDialogFragment();

		// Supply progress text as an argument.
		Bundle args = new Bundle();
		args.putInt("title", R.string.loading);
		args.putInt("message", message);
		args.putBoolean("cancelable", true);
		f.setArguments(args);
		
		return f;
	}
	
	public static ProgressDialogFragment newDownloadInstance() {
		ProgressDialogFragment f = ProgressDialogFragment.newInstance(R.string.downloading_flash);
		// These two are bundle entries like the others, so a dialog recreated after a rotation keeps them.
		f.getArguments().putBoolean("indeterminate", false);
		f.getArguments().putInt("style", ProgressDialog.STYLE_HORIZONTAL);
		return f;		
	}
	
	/**
	 * Only valid once the dialog exists, since getDialog is cast and used directly. For a download
	 * dialog the maximum is 10000, so 2500 shows a quarter of the bar.
	 */
	public final void setProgress(int progress) {
		ProgressDialog dialog = ((ProgressDialog)getDialog());
		dialog.setProgress(progress);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		title = getArguments().getInt("title");
		message = getArguments().getInt("message");
		cancelable = getArguments().getBoolean("cancelable");
		// These two keys are optional: absent ones keep the field defaults, an indeterminate
		// spinner.
		indeterminate = getArguments().getBoolean("indeterminate", indeterminate);
		style = getArguments().getInt("style", style);
		
		ProgressDialog pd = new ProgressDialog(getActivity());
		pd.setIcon(android.R.drawable.ic_dialog_info);
	    pd.setTitle(title);
	    pd.setMessage(getActivity().getString(message));
	    pd.setOnCancelListener(this);
	    pd.setCancelable(cancelable);
	    pd.setIndeterminate(indeterminate);
	    pd.setProgressStyle(style);
	    if(!indeterminate) {
	    	// Determinate bars run from 0 to 10000, giving setProgress a resolution of one
	    	// hundredth of a percent.
	    	pd.setMax(10000);
	    }	    
	    
	    // The neutral button is labelled cancel and cancels, as Back or a touch outside does;
	    // onCancel dismisses and tells the cancel listener.
	    pd.setButton(ProgressDialog.BUTTON_NEUTRAL, getString(R.string.cancel), this);
		
		return pd;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    switch(which) {
	    // cancel button
	    case DialogInterface.BUTTON_NEUTRAL:	        	        	
	    	dialog.cancel();
	}
		
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();		
		if (cancelListener != null)
			cancelListener.onCancel(dialog);
	}
	
	public final void setCancelListener(DialogInterface.OnCancelListener l) {
		cancelListener = l;
	}
}

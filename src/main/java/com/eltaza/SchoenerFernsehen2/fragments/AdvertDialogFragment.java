/*
 * Builds an AdView inside a plain Dialog, hooks it to an AdvertListener that wraps this fragment,
 * and posts a DismissDialogRunnable on a new Handler; setAdListener stores the listener that those
 * callbacks reach.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.google.ads.AdListener;
import com.google.ads.AdView;

/**
 * Advert dialog used before Honeycomb. It forwards the ad's callbacks to the listener and closes
 * itself after 15 seconds.
 */
public class AdvertDialogFragment extends SherlockDialogFragment {
	public static String TAG = "com.eltaza.SchoenerFernsehen2.dialogs.ADVERT";

	AdListener listener = null;
	Context context = null;

	public static AdvertDialogFragment newInstance() {
		return new AdvertDialogFragment();
	}

	public final void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getActivity returns null when the fragment is detached, so the dialog can only be built
		// while the fragment is attached.
		context = getActivity();
		AdView adView = new AdView(context, null);
		adView.setAdListener(new AdvertListener(this));
		Dialog dialog = new Dialog(context);
		dialog.setContentView(adView);
		// The Handler binds to the calling thread's looper; 15000 ms after creation the runnable
		// receives this fragment and the dialog.
		new Handler().postDelayed(new DismissDialogRunnable(this, dialog), 15000);
		return dialog;
	}
}

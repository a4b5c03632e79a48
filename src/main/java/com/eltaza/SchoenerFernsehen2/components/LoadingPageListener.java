/*
 * Shows a progress dialog while a web page loads. Each page start dismisses any earlier dialog and
 * shows a new one, and the page finish dismisses it.
 */
package com.eltaza.SchoenerFernsehen2.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;

public class LoadingPageListener implements PageLoadListener {

	private Activity activity = null;
	
	private ProgressDialogFragment dialog = null;
	
	public LoadingPageListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		try {
			// The empty catch also covers the first start, when dialog is still null.
			dialog.dismiss();
			dialog = null;
		} catch (Exception e) {}

		dialog = ProgressDialogFragment.newInstance(R.string.loading_view);
		
		// Requires the activity to be a SherlockFragmentActivity, else a ClassCastException.
		dialog.show(((SherlockFragmentActivity) activity).getSupportFragmentManager(),
                ProgressDialogFragment.TAG+getClass().getSimpleName());
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			dialog.dismiss();
			dialog = null;
		} catch (Exception e) {}
	}

}

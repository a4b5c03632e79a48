/*
 * Handles the rate button: marks the rating prompt as not to be shown again, opens this app's
 * store page and closes the dialog.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateClickListener implements DialogInterface.OnClickListener {

	private final SharedPreferences.Editor editor;
	private final Context context;

	RateClickListener(final SharedPreferences.Editor editor, final Context context) {
		this.editor = editor;
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// With a null editor only the store page opens.
		if (this.editor != null) {
			this.editor.putBoolean("com.eltaza.SchoenerFernsehen2.rater.DONT_SHOW", true);
			this.editor.commit();
		}
		// The flag is committed first, so it stays set even without a store app to open the link.
		try {
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.eltaza.SchoenerFernsehen2")));
		}
		catch (final ActivityNotFoundException e) {
		}
		// Runs whether the store opened or not.
		dialog.dismiss();
	}

}

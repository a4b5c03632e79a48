/*
 * Builds and shows the three-button rating prompt, each label formatted with the app name.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltaza.SchoenerFernsehen2.R;

public final class RateDialog {

	public static void showRatingDialog(final Context ctx,
			final SharedPreferences.Editor prefsEdit) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(R.string.rate, "Schoener Fernsehen"));
		builder.setMessage(ctx.getString(R.string.support_us,
				"Schoener Fernsehen"));
		// Rate and no thanks both set the don't-show flag through prefsEdit, while remind me later
		// only dismisses. A null prefsEdit leaves the flag unset in every case.
		builder.setPositiveButton(ctx.getString(R.string.rate,
				"Schoener Fernsehen"), new RateClickListener(
				prefsEdit, ctx));
		builder.setNeutralButton(ctx.getString(R.string.remind_me_later,
				"Schoener Fernsehen"), new DismissListener());
		builder.setNegativeButton(ctx.getString(R.string.no_thanks,
				"Schoener Fernsehen"), new DontShowListener(
				prefsEdit));
		final AlertDialog dialog = builder.create();
		dialog.show();
	}

}

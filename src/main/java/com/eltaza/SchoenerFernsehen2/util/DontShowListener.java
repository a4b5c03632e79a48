/*
 * Commits the flag that suppresses the rating prompt, then closes the dialog.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontShowListener implements DialogInterface.OnClickListener {

	private final SharedPreferences.Editor editor;

	DontShowListener(final SharedPreferences.Editor prefsEdit) {
		this.editor = prefsEdit;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Without an editor the flag is not written and the button only dismisses.
		if (this.editor != null) {
			this.editor.putBoolean("com.eltaza.SchoenerFernsehen2.rater.DONT_SHOW", true);
			this.editor.commit();
		}
		dialog.dismiss();
	}

}

/*
 * Dismisses the info dialog on any button; showInfoDialog attaches it.
 */
package com.eltaza.otractivity.util;

import android.content.DialogInterface;

final class InfoDialogDismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

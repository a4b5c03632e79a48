/*
 * Closes the dialog on a button press, whatever the button index.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}

/*
 * Dismisses the dialog for any button index, with no other effect.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}

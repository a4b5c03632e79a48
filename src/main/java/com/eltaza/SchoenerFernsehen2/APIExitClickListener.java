/*
 * Dialog button handler that closes the dialog and then finishes the API activity it was built
 * with, whichever button was pressed.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class APIExitClickListener implements DialogInterface.OnClickListener {
    final APIActivity activity;

    APIExitClickListener(APIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        activity.finish();
    }
}

/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed; the held
 * activity is never touched.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

 final class DismissClickListener implements DialogInterface.OnClickListener {
     final SchoenerFernsehenActivity activity;

     DismissClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}

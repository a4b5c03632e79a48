/*
 * Any button press on the launcher's dialog calls launchMainActivity on the launcher. The dialog
 * and the button index are not used.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class LauncherRetryListener implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    LauncherRetryListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.launchMainActivity();
    }
}

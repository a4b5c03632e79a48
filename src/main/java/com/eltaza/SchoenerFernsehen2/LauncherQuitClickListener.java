/*
 * Any button press on the launcher's dialog finishes the activity, then System.exit(0) ends the
 * process regardless of button index.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class LauncherQuitClickListener implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    LauncherQuitClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
        System.exit(0);
    }
}

/*
 * Each button press on the launcher's dialog simply calls the launcher's launchMainActivity. The
 * arguments passed to the click are ignored.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class LauncherRetryListenerC implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    LauncherRetryListenerC(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.launchMainActivity();
    }
}

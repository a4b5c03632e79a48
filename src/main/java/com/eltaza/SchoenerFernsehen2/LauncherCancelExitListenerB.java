/*
 * Cancelling the launcher's dialog finishes the launcher activity, then System.exit(0) terminates
 * the process, not just the screen.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class LauncherCancelExitListenerB implements DialogInterface.OnCancelListener {
    final LauncherActivity activity;

    LauncherCancelExitListenerB(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
        System.exit(0);
    }
}

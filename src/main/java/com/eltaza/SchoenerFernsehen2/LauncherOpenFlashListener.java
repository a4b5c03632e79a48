/*
 * Any button on the launcher's dialog opens the Flash diagnostics screen. The dialog and the
 * button index are not used.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;
import android.content.Intent;

final class LauncherOpenFlashListener implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    LauncherOpenFlashListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, FlashDiagnostics.class);
        // CLEAR_TOP reuses an existing diagnostics instance by clearing activities above it.
        // NEW_TASK allows starting outside the launcher's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

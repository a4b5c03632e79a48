/*
 * A press on any dialog button hands control back to the launcher by calling its
 * launchMainActivity method, ignoring the index.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class LauncherRetryListenerB implements DialogInterface.OnClickListener {
    final LauncherActivity activity;

    LauncherRetryListenerB(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.launchMainActivity();
    }
}

/*
 * When a dialog is cancelled, calls FlashVersionFetchTask.cancelTask with the owning task passed
 * at construction.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final FlashVersionFetchTask owner;

    CancelListener(FlashVersionFetchTask owner){
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface di) {
        FlashVersionFetchTask.cancelTask(owner);
    }
}

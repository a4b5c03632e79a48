/*
 * Handler callback that, for any message, posts a WishlistDialogRunnable to the UI thread and
 * returns true so the handler does no more with it.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

final class WishlistHandlerCallback implements Handler.Callback {
    final SchoenerFernsehenActivity activity;

    WishlistHandlerCallback(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.runOnUiThread(new WishlistDialogRunnable(this));
        return true;
    }
}

/*
 * Connection callback for sending feedback that ignores start and done, and on failure or success
 * posts the matching toast runnable to the UI thread.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.net.ConnectionCallback;

final class FeedbackResultListener implements ConnectionCallback {
    final SchoenerFernsehenActivity activity;

    FeedbackResultListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // ignore
    }

    @Override
    public void onFailure() {
        // Routed through runOnUiThread so the toast is built on the UI thread, whichever thread
        // calls back.
        activity.runOnUiThread(new FeedbackFailedToast(this));
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new FeedbackThanksToast(this));
    }

    @Override
    public void onDone() {
        // ignore
    }
}

/*
 * Callback whose methods all do nothing; FeedbackTask uses it as the default listener until its
 * constructor assigns the caller's.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.net.ConnectionCallback;

final class NoOpListener implements ConnectionCallback {
    final FeedbackTask owner;

    NoOpListener(FeedbackTask feedbackTask) {
        owner = feedbackTask;
    }

    @Override public void onSuccess() {}

    @Override public void onStart() {}

    @Override public void onFailure() {}

    @Override public void onDone() {}
}

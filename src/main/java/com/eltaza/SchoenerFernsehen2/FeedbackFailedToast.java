/*
 * Runnable that shows the long feedback_failed toast in the result listener's activity;
 * runOnUiThread in that listener makes sure it runs on the UI thread.
 */
package com.eltaza.SchoenerFernsehen2;

import android.widget.Toast;

/**
 * Posted from FeedbackResultListener.onFailure.
 */
final class FeedbackFailedToast implements Runnable {
    final FeedbackResultListener feedbackResultListener;

    FeedbackFailedToast(FeedbackResultListener feedbackResultListener) {
        this.feedbackResultListener = feedbackResultListener;
    }

    @Override
    public void run() {
        Toast.makeText(feedbackResultListener.activity,
                R.string.feedback_failed, Toast.LENGTH_LONG).show();
    }
}

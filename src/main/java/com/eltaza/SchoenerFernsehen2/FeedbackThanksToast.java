/*
 * Runnable that shows the long feedback_thanks toast in the result listener's activity;
 * FeedbackResultListener.onSuccess posts it to the UI thread.
 */
package com.eltaza.SchoenerFernsehen2;

import android.widget.Toast;

final class FeedbackThanksToast implements Runnable {
    final FeedbackResultListener feedbackResultListener;

    FeedbackThanksToast(FeedbackResultListener feedbackResultListener) {
        this.feedbackResultListener = feedbackResultListener;
    }

    @Override
    public void run() {
        Toast.makeText(feedbackResultListener.activity,
                R.string.feedback_thanks, Toast.LENGTH_LONG).show();
    }
}

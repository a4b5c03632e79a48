/*
 * Positive button handler for the feedback summary dialog built by ShareFeedbackClickListener; it
 * only dismisses the dialog and changes nothing else.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

final class FeedbackDismissListener implements DialogInterface.OnClickListener {
    final ShareFeedbackClickListener shareFeedbackClickListener;

    FeedbackDismissListener(ShareFeedbackClickListener shareFeedbackClickListener) {
        this.shareFeedbackClickListener = shareFeedbackClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}

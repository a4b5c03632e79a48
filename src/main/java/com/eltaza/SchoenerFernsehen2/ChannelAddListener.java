/*
 * Handles the confirm button of the add-channel dialog: it dismisses the dialog, then either
 * imports the pending channel list through the API client, reporting to a
 * ChannelListImportListener, or finishes the activity when nothing is pending.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

import com.eltaza.SchoenerFernsehen2.api.ApiClient;

/**
 * Add button: imports the linked channel list, or closes the activity when the link held none.
 */
final class ChannelAddListener implements DialogInterface.OnClickListener {
    final APIActivity activity;
    private final String uriScheme;

    ChannelAddListener(APIActivity activity, String uriScheme) {
        this.activity = activity;
        this.uriScheme = uriScheme;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (activity.channelPending) {
            String source = activity.channelUrl;
            // ltvlink and addnewtvchannel links name the folder and the file separately.
            if (uriScheme.equals("ltvlink") || uriScheme.equals("addnewtvchannel")) {
                // Example: path segments ["lists", "sports.ltv"] give the source
                // "lists/sports.ltv"; with fewer than two segments get throws
                // IndexOutOfBoundsException.
                source = activity.pathSegments.get(0) + "/" + activity.pathSegments.get(1);
            }
            ApiClient.getInstance(activity).importChannelLists(false, new ChannelListImportListener(this), source);
        } else {
            activity.finish();
        }
    }
}

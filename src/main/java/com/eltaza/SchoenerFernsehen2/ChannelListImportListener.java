/*
 * Connection callback for a channel list import that reports through the add listener's activity.
 * onStart and onSuccess each show a long toast from a string resource, onFailure does nothing, and
 * onDone finishes that activity.
 */
package com.eltaza.SchoenerFernsehen2;

import android.widget.Toast;

import com.eltaza.net.ConnectionCallback;

final class ChannelListImportListener implements ConnectionCallback {
    final ChannelAddListener channelAddListener;

    ChannelListImportListener(ChannelAddListener channelAddListener) {
        this.channelAddListener = channelAddListener;
    }

    @Override
    public void onStart() {
        Toast.makeText(channelAddListener.activity, R.string.channel_list_added, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        Toast.makeText(channelAddListener.activity, R.string.channel_list_not_added, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDone() {
        // Finish the add activity
        channelAddListener.activity.finish();
    }
}

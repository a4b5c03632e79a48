/*
 * Callback for the custom-channel save: a true result makes the channel list fragment reload its
 * channels, passing true to loadChannels, and a failed save changes nothing.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.fragments.BooleanCallback;

/**
 * Reloads the channel list once the custom channels are saved.
 */
final class CustomChannelsSavedListener implements BooleanCallback {
    final SchoenerFernsehenActivity activity;

    CustomChannelsSavedListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean saved) {
        if (saved) {
            activity.channelListFragment.loadChannels(true);
        }
    }
}

/*
 * Callback from the channel manager dialog that reloads the channel list through the activity's
 * fragment, passing true, only when editing has finished; a false state changes nothing.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.fragments.BooleanCallback;

final class ManageChannelsResultListener implements BooleanCallback {
    final ManageChannelsListener manageChannelsListener;

    ManageChannelsResultListener(ManageChannelsListener manageChannelsListener) {
        this.manageChannelsListener = manageChannelsListener;
    }

    @Override
    public void onStateChanged(boolean channelEditingFinished) {
        if (channelEditingFinished) {
            manageChannelsListener.activity.channelListFragment.loadChannels(true);
        }
    }
}

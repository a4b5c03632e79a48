/*
 * Items listener that opens the channel manager dialog once the channel list has arrived, passing
 * the list and a result listener that reloads channels when editing finishes. All other callbacks
 * are empty, so an empty list, a failure or progress events show nothing to the user.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.fragments.ManageChannelDialogFragment;
import com.eltaza.SchoenerFernsehen2.tasks.ItemsListener;

import java.util.ArrayList;

final class ManageChannelsListener implements ItemsListener {
    final SchoenerFernsehenActivity activity;

    ManageChannelsListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItems(ArrayList namedChannels) {
        // We have the channel list, let's open the channel manager
        ManageChannelDialogFragment channelDialogFragment = ManageChannelDialogFragment
                .newInstance(namedChannels, new ManageChannelsResultListener(this));
        // Shown under CHANNEL_DIALOG_TAG, so the fragment manager can find this dialog again by
        // that tag.
        channelDialogFragment.show(activity.getSupportFragmentManager(),
                ManageChannelDialogFragment.CHANNEL_DIALOG_TAG);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onDone() {
    }
}

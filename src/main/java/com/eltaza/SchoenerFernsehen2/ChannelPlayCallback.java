/*
 * Connects the channel list fragment to the player: a selected channel goes straight to
 * selectChannel, wishlist changes are ignored, and after each list refresh a channel is chosen
 * only when the player has none yet.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Bundle;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.ArrayList;

/**
 * Plays the channel chosen in the channel list.
 */
final class ChannelPlayCallback implements com.eltaza.SchoenerFernsehen2.fragments.ChannelListCallback {
    final SchoenerFernsehenActivity activity;

    ChannelPlayCallback(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(Channel channel) {
        activity.selectChannel(channel);
    }

    @Override
    public void onWishlistChanged(ArrayList wishlist) {
    }

    /**
     * Once the list is loaded, an empty player gets the current channel, or at a fresh start the
     * intent's station.
     */
    @Override
    public void onRefresh() {
        if (activity.videoFragment.getChannel() != null) {
            // A player already showing a channel is not interrupted by a refresh.
            return;
        }
        final Bundle bundle = activity.getIntent().getBundleExtra("passBundle");
        // The current channel takes priority over the intent's station; with neither, name is
        // null, equals never matches and nothing is selected.
        final String name = activity.currentChannel != null ? activity.currentChannel.getChannelName()
                : bundle != null ? bundle.getString("station") : null;
        // Every match calls selectChannel, so with duplicate names each is selected in turn and
        // the last one wins.
        for (Channel channel : activity.channelListFragment.getChannels()) {
            if (channel.getChannelName().equals(name)) {
                activity.selectChannel(channel);
            }
        }
    }
}

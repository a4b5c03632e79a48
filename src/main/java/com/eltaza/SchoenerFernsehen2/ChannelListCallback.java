package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.ArrayList;

/**
 * Plays the channel chosen in the channel list.
 */
final class ChannelListCallback implements com.eltaza.SchoenerFernsehen2.fragments.ChannelListCallback {
    final SchoenerFernsehenActivity activity;

    ChannelListCallback(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(Channel channel) {
        activity.selectChannel(channel);
    }

    @Override
    public void onWishlistChanged(ArrayList wishlist) {
    }

    @Override
    public void onRefresh() {
    }
}

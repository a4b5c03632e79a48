/*
 * Passes a channel toggle event on to whatever listener the adapter holds when the click happens,
 * because it reads ManageChannelsAdapter.listener at call time, and drops the event when that
 * listener is null.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

final class ChannelCheckForwarder implements ChannelCheckListener {

    final ManageChannelsAdapter adapter;

    ChannelCheckForwarder(final ManageChannelsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChannelChecked(final ChannelToggle channelToggle) {
        if (adapter.listener != null) {
            adapter.listener.onChannelChecked(channelToggle);
        }
    }
}

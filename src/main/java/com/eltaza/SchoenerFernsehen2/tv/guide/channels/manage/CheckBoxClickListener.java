/*
 * Handles a tap on a row's checkbox by copying the box's checked state onto the channel toggle and
 * then reporting the toggle to the check listener.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

final class CheckBoxClickListener implements View.OnClickListener {
    private final ChannelToggle channelToggle;
    private final ChannelCheckListener channelCheckForwarder;
    final ManageChannelsViewHolder holder;

    CheckBoxClickListener(final ManageChannelsViewHolder holder, final ChannelToggle channelToggle, final ChannelCheckListener channelCheckForwarder) {
        this.holder = holder;
        this.channelToggle = channelToggle;
        this.channelCheckForwarder = channelCheckForwarder;
    }

    /**
     * Android's CheckBox flips its own checked state before onClick runs, so isChecked already
     * gives the new value. The toggle is updated before the listener is called, so the listener
     * sees the new flag.
     */
    @Override
    public final void onClick(final View checkBox) {
        // set channel disabled/enabled
        channelToggle.setEnabled(holder.getCheckBox().isChecked());

        // notify the listener
        channelCheckForwarder.onChannelChecked(channelToggle);
    }
}

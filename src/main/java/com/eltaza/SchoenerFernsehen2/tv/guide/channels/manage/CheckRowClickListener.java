/*
 * Handles a tap on a row's channel name by flipping the row's checkbox, copying the new state onto
 * the channel toggle and reporting the toggle to the check listener.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

final class CheckRowClickListener implements View.OnClickListener {
    private final ChannelToggle channelToggle;
    final ManageChannelsViewHolder holder;
    private final ChannelCheckListener channelCheckForwarder;

    CheckRowClickListener(final ManageChannelsViewHolder holder, final ChannelToggle channelToggle, final ChannelCheckListener channelCheckForwarder) {
        this.holder = holder;
        this.channelToggle = channelToggle;
        this.channelCheckForwarder = channelCheckForwarder;
    }

    /**
     * A click on the name view does not toggle the checkbox, so the state is inverted here and
     * then read back. For example, an unchecked box becomes checked and the toggle is set enabled.
     */
    @Override
    public final void onClick(final View v) {
        // toggle the row's checkbox
        holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
        // set channel disabled/enabled
        this.channelToggle.setEnabled(holder.getCheckBox().isChecked());

        // notify the listener
        channelCheckForwarder.onChannelChecked(channelToggle);
    }
}

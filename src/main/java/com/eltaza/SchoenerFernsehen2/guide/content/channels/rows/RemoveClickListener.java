package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.guide.content.channels.Channel;

/**
 * Click listener of the remove button of a channel row.
 */
final class RemoveClickListener implements View.OnClickListener {
    /** The holder of the row. */
    final ChannelViewHolder holder;

    /** Listener. */
    private final ChannelActionListener listener;

    /** Item. */
    private final Channel item;

    /**
     * Constructor.
     * @param holder Holder of the view
     * @param listener Action listener
     * @param item Held object
     */
    RemoveClickListener(final ChannelViewHolder holder, final ChannelActionListener listener, final Channel item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // The 0 fills the button-id slot, which ChannelClickBridge replaces with its row position.
        // Only the channel name is sent, not the Channel.
        listener.onItemAction(0, item.getName());
    }
}

package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

/** Bridge class to transmit the row number to an action listener. */
final class ChannelClickBridge implements ChannelActionListener {

    /** Parent adapter class. */
    final ChannelAdapter adapter;

    /** Position of the row in the list. */
    private final int position;

    /**
     * Default constructor.
     * @param adapter Parent adapter
     * @param position Position of row
     */
    ChannelClickBridge(final ChannelAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Handle click actions from rows.
     * @param btnId Button id
     * @param item Clicked object
     */
    @Override
    public void onItemAction(final int btnId, final Object item) {
        // item must be a String, and RemoveClickListener passes the channel name. btnId is
        // ignored; the stored row position is passed on instead.
        final String name = (String) item;
        if (adapter.listener != null) {
            adapter.listener.onItemAction(position, name);
        }
    }
}

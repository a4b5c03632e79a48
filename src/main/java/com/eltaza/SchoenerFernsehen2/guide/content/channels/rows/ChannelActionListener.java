package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

/**
 * Listener of actions on channel rows.
 */
public interface ChannelActionListener {
    /**
     * Handle click on buttons.
     * @param dataPosition Data position
     * @param item Clicked item
     */
    void onItemAction(int dataPosition, Object item);
}

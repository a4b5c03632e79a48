/*
 * Forwards a tap on a wishlist dialog row's remove button to a WishlistRemoveListener, passing the
 * text of that row.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
    final WishlistDialogViewHolder holder;
    private final WishlistRemoveListener listener;
    private final String itemString;

    RemoveClickListener(final WishlistDialogViewHolder holder, final WishlistRemoveListener listener, final String itemString) {
        this.holder = holder;
        this.listener=listener;
        this.itemString=itemString;
    }

    /**
     * Passes 0 as the position. RemoveWishlistItem ignores that argument and reports the position
     * it was built with.
     */
    @Override
    public final void onClick(final View v) {
        // notify the listener
        this.listener.onItemRemoved(0, this.itemString);
    }
}

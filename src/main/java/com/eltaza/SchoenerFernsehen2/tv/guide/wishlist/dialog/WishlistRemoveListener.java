/*
 * Callback for removing a wishlist entry, given a row position and the removed item.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

public interface WishlistRemoveListener {

    void onItemRemoved(int position, Object removed);
}

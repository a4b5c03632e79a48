/*
 * Removes a wishlist text from the comma-separated list stored in preferences, saves the result,
 * and then tells the dialog adapter's listener which position and text were removed.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

import java.util.ArrayList;

final class RemoveWishlistItem implements WishlistRemoveListener {
    final WishlistDialogAdapter adapter;
    private final int position;

    RemoveWishlistItem(final WishlistDialogAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Every stored entry equal to the text is dropped, duplicates included. For example, "a,b,a"
     * minus "a" is saved as "b".
     */
    @Override
    public final void onItemRemoved(final int position, final Object removed) {
        final String itemText = (String) removed;

        // remove item from the stored wishlist
        final String[] storedItems = com.eltaza.otractivity.util.ActivityUtils.getStringPref(adapter.activity, "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "").split(",");
        final ArrayList<String> newWishlist = new ArrayList<String>();

        for (String item : storedItems) {
            if (!item.equals(itemText))
                newWishlist.add(item);
        }
        com.eltaza.otractivity.util.ActivityUtils.saveStringPref(adapter.activity, "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", com.eltaza.otractivity.util.ActivityUtils.join(newWishlist.toArray(new String[newWishlist.size()]), ","));

        // Reports the position captured when the row was bound, not the position argument.
        this.adapter.listener.onItemRemoved(this.position, itemText);
    }
}

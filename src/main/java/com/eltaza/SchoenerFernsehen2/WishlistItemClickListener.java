/*
 * Removal listener for wishlist rows. It reads the stored wishlist again, hands it as a fresh list
 * to the refresh task, then posts a slide-out animation for the removed row to the UI thread.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog.WishlistRemoveListener;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hands a removal to the channel list's panel and forwards it to the UI thread so the row can be animated.
 */
final class WishlistItemClickListener implements WishlistRemoveListener {
    final WishlistDialogRunnable wishlistDialogRunnable;

    WishlistItemClickListener(WishlistDialogRunnable wishlistDialogRunnable) {
        this.wishlistDialogRunnable = wishlistDialogRunnable;
    }

    @Override
    public void onItemRemoved(int position, Object item) {
        SchoenerFernsehenActivity activity = wishlistDialogRunnable.wishlistHandlerCallback.activity;
        // The stored value is read again and item is not used; an empty value yields a list
        // holding one empty string. Copying Arrays.asList into an ArrayList gives the receiver a
        // list it can resize.
        activity.channelListFragment.getRefreshTask().onItemsReady(new ArrayList<String>(Arrays.asList(ActivityUtils
                .getStringPref(activity, "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "").split(","))));
        // position is the row's position in the list; the animation runnable subtracts the first
        // visible position to find the row's view.
        wishlistDialogRunnable.wishlistHandlerCallback.activity.runOnUiThread(
                new ItemRemoveAnimationRunnable(this, position));
    }
}

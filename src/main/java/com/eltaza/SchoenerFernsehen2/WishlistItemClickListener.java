package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog.WishlistRemoveListener;

/**
 * Forwards a removal to the UI thread so the row can be animated.
 */
final class WishlistItemClickListener implements WishlistRemoveListener {
    final WishlistDialogRunnable wishlistDialogRunnable;

    WishlistItemClickListener(WishlistDialogRunnable wishlistDialogRunnable) {
        this.wishlistDialogRunnable = wishlistDialogRunnable;
    }

    @Override
    public void onItemRemoved(int selectedItemId, Object item) {
        wishlistDialogRunnable.wishlistHandlerCallback.activity.runOnUiThread(
                new ItemRemoveAnimationRunnable(this, selectedItemId));
    }
}

/*
 * Waits for the row-removal animation to end, then walks back through the runnable, the item click
 * listener, the dialog runnable and the handler callback to the activity, and sends message 1 to
 * its wishlistHandler.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.animation.Animation;

/**
 * Rebuilds the wishlist dialog once the removed row has slid out.
 */
final class ItemRemoveAnimationListener implements Animation.AnimationListener {
    final ItemRemoveAnimationRunnable itemRemoveAnimationRunnable;

    ItemRemoveAnimationListener(ItemRemoveAnimationRunnable itemRemoveAnimationRunnable) {
        this.itemRemoveAnimationRunnable = itemRemoveAnimationRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The message is sent only after the slide-out ends, so the row has left the screen before
        // the handler acts.
        itemRemoveAnimationRunnable.wishlistItemClickListener.wishlistDialogRunnable
                .wishlistHandlerCallback.activity.wishlistHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package com.eltaza.SchoenerFernsehen2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

/**
 * Slides out the wishlist row at the given list position.
 */
final class ItemRemoveAnimationRunnable implements Runnable { private final int position;

    final WishlistItemClickListener wishlistItemClickListener;

    ItemRemoveAnimationRunnable(WishlistItemClickListener wishlistItemClickListener, int position) {
        this.wishlistItemClickListener = wishlistItemClickListener;
        this.position = position;
    }

    @Override
    public final void run() {
        // This is the view of the removed item - this is the view that needs animation
        ListView list = wishlistItemClickListener.wishlistDialogRunnable
                .wishlistHandlerCallback.activity.wishlistView;
        View view = list.getChildAt(position - list.getFirstVisiblePosition());
        // Animate the removal of the view
        Animation animation = AnimationUtils.loadAnimation(
                wishlistItemClickListener.wishlistDialogRunnable
                        .wishlistHandlerCallback.activity,
                android.R.anim.slide_out_right);
        // Overrides the resource's own duration with one second.
        animation.setDuration(1000);
        animation.setAnimationListener(
                new ItemRemoveAnimationListener(this));
        view.startAnimation(animation);
    }
}

/*
 * Pairs with the slide-in animation of the advert holder: at the start the holder becomes visible
 * and advertShowing is set, and at the end a delayed hide is requested, which closes the
 * show-then-hide cycle.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Shows the advert holder as it slides in, and schedules the slide-out once it is in place.
 */
final class AnimationShowListener implements Animation.AnimationListener {
    final SchoenerFernsehenActivity activity;
    private final LinearLayout holder;

    AnimationShowListener(SchoenerFernsehenActivity activity, LinearLayout holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is set at the start rather than the end, otherwise the slide-in would run on
        // a view that is not drawn.
        holder.setVisibility(View.VISIBLE);
        activity.advertShowing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // advertDelay is read when the slide-in ends, so a change to it takes effect with the next
        // shown advert.
        activity.hideAdvertDelayed(activity.advertDelay);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Listens to the slide-out animation of the advert holder and acts only at its end, making the
 * holder GONE and clearing the activity's advertShowing flag.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the advert holder once it has slid out.
 */
final class AnimationHideListener implements Animation.AnimationListener {
    final SchoenerFernsehenActivity activity;
    private final LinearLayout holder;

    AnimationHideListener(SchoenerFernsehenActivity activity, LinearLayout holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also releases the holder's layout space, so the views around
        // it can take that space back.
        holder.setVisibility(View.GONE);
        activity.advertShowing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Drives the activity's advertBlocked flag from touch events on the advert: ACTION_DOWN sets it,
 * and ACTION_UP or ACTION_CANCEL clears it.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the advert from being hidden while a finger is on it; the touch is not consumed.
 */
final class AdvertTouchListener implements View.OnTouchListener {
    final SchoenerFernsehenActivity activity;

    AdvertTouchListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and all other actions leave the flag unchanged; the cancel branch is needed
        // because an interrupted gesture sends no ACTION_UP, and without it the advert would stay
        // blocked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.advertBlocked = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.advertBlocked = false;
        }
        return false;
    }
}

/*
 * Turns a click anywhere on the advert view into the activity's short slide-out of the advert; the
 * clicked view itself is not used.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.View;

/**
 * A click on the advert slides it away.
 */
final class AdvertClickListener implements View.OnClickListener {
    final SchoenerFernsehenActivity activity;

    AdvertClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAdvertShort();
    }
}

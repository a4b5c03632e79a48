/*
 * Responds to a purchase state reported by the billing flow: a true state slides the advert out
 * and switches the shared ad flag off, while a false state leaves adverts as they are.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.fragments.BooleanCallback;

/**
 * After an ad-free purchase, slides the advert away and turns adverts off.
 */
final class AdFreePurchaseListener implements BooleanCallback {
    final SchoenerFernsehenActivity activity;

    AdFreePurchaseListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean purchased) {
        if (purchased) {
            // hideAdvert does nothing once adverts are off, so it runs first.
            activity.hideAdvertShort();
            // adsEnabled is reached through the class, so it is static and the switch holds for
            // every activity instance that reads it.
            SchoenerFernsehenActivity.adsEnabled.set(false);
        }
    }
}

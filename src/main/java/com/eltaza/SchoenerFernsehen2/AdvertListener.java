package com.eltaza.SchoenerFernsehen2;

import com.google.ads.AdListener;
import com.google.ads.a_2;
import com.google.ads.e;

/**
 * Tracks whether an advert is loaded, and keeps it from being hidden while its screen is open.
 */
final class AdvertListener implements AdListener {
    final SchoenerFernsehenActivity activity;

    AdvertListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 ad) {
        activity.adLoaded = true;
    }

    @Override
    public void a(a_2 ad, e error) {
        activity.adLoaded = false;
    }

    @Override
    public void b(a_2 ad) {
        activity.advertBlocked = true;
    }

    @Override
    public void c(a_2 ad) {
        activity.advertBlocked = false;
    }

    @Override
    public void d(a_2 ad) {
    }
}

package com.eltaza.SchoenerFernsehen2.fragments;

import com.google.ads.a_2;
import com.google.ads.c_2;
import com.google.ads.e;
import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Forwards every callback to the fragment's listener when one is set.
 */
final class AdvertListener implements c_2 {
    final AdvertDialogFragment advertFragment;

    AdvertListener(AdvertDialogFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void a(a_2 ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.a(ad);
        }
    }

    @Override
    public void b(a_2 ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.b(ad);
        }
    }

    @Override
    public void d(a_2 ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.d(ad);
        }
        // Reads the stored time, using now if none is stored.
        long lastShowTime = ActivityUtils.getLongPref(advertFragment.context, "lastTimeAdvertShow",
            System.currentTimeMillis());
        // Adds 3600000 ms (one hour) to the stored value, not to the current time. Repeated calls
        // therefore stack: T, then T+1h, then T+2h.
        ActivityUtils.saveLongPref(advertFragment.context, "lastTimeAdvertShow", lastShowTime + 3600000L);
        ActivityUtils.saveTrueFlag(advertFragment.context, "clickedAdvert");
    }

    @Override
    public void a(a_2 ad, e error) {
        if (advertFragment.listener != null) {
            advertFragment.listener.a(ad, error);
        }
    }

    @Override
    public void c(a_2 ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.c(ad);
        }
    }

}

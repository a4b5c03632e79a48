/*
 * Relays every ad event to advertFragment.listener when one is set; with a null listener the event
 * is dropped. Leaving the app through an ad also moves the stored "lastTimeAdvertShow" time one
 * hour forward and sets the "clickedAdvert" flag. Both are saved as ActivityUtils preferences on
 * advertFragment.context.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.eltaza.otractivity.util.ActivityUtils;

final class AdvertListener implements AdListener {
    final AdvertDialogFragment advertFragment;

    AdvertListener(AdvertDialogFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.onReceiveAd(ad);
        }
    }

    @Override
    public void onPresentScreen(Ad ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.onPresentScreen(ad);
        }
    }

    @Override
    public void onLeaveApplication(Ad ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.onLeaveApplication(ad);
        }
        // With no stored value the default is the current time, so the saved value becomes now
        // plus 3600000 ms, one hour. A stored 1,000,000 becomes 4,600,000.
        long lastShowTime = ActivityUtils.getLongPref(advertFragment.context, "lastTimeAdvertShow",
            System.currentTimeMillis());
        ActivityUtils.saveLongPref(advertFragment.context, "lastTimeAdvertShow", lastShowTime + 3600000L);
        ActivityUtils.saveTrueFlag(advertFragment.context, "clickedAdvert");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        if (advertFragment.listener != null) {
            advertFragment.listener.onFailedToReceiveAd(ad, error);
        }
    }

    @Override
    public void onDismissScreen(Ad ad) {
        if (advertFragment.listener != null) {
            advertFragment.listener.onDismissScreen(ad);
        }
    }

}

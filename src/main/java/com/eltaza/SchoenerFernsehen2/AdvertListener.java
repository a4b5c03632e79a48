/*
 * Mirrors the ad library's callbacks into two activity flags: adLoaded follows the result of the
 * last load, and advertBlocked is set while the ad's full screen is open and cleared when it is
 * dismissed.
 */
package com.eltaza.SchoenerFernsehen2;

import com.google.ads.AdListener;
import com.google.ads.Ad;
import com.google.ads.AdRequest;

/**
 * Tracks whether an advert is loaded, and keeps it from being hidden while its screen is open.
 */
final class AdvertListener implements AdListener {
    final SchoenerFernsehenActivity activity;

    AdvertListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        activity.adLoaded = true;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        activity.adLoaded = false;
    }

    @Override
    public void onPresentScreen(Ad ad) {
        activity.advertBlocked = true;
    }

    @Override
    public void onDismissScreen(Ad ad) {
        activity.advertBlocked = false;
    }

    /**
     * Leaving the app through the ad changes neither flag.
     */
    @Override
    public void onLeaveApplication(Ad ad) {
    }
}

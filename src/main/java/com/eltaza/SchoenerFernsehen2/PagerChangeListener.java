/*
 * Reacts to tab changes in the pager: the title follows the selected page, and the video
 * fragment's legacy playback is resumed only when its own page is selected and paused on every
 * other page.
 */
package com.eltaza.SchoenerFernsehen2;

import android.support.v4.view.ViewPager;

/**
 * Shows the selected tab's title, and brings the Flash surface back only on the video tab.
 */
final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final SchoenerFernsehenActivity activity;

    PagerChangeListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.setTitle(activity.currentTitle());
        // Identity comparison: the page counts as the video tab only when the fragment at that
        // position is the very videoFragment instance.
        if (activity.fragments.get(position) == activity.videoFragment) {
            activity.videoFragment.resumeLegacy();
        } else {
            activity.videoFragment.pauseLegacy();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

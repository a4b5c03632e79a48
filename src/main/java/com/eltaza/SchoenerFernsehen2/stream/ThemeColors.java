/*
 * Reads the three ad-block colours from AppPreferences in the constructor and keeps each as a
 * ColorValue split into channels, so the getters do no work and never see later setting changes.
 */
package com.eltaza.SchoenerFernsehen2.stream;

import android.app.Activity;

import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

/**
 * The three ad-block row colours, read once from the settings: for adverts, for the programme and
 * for unmonitored channels.
 */
public final class ThemeColors {

    private final ColorValue advertColor;
    private final ColorValue programColor;
    private final ColorValue unmonitoredColor;

    /**
     * AppPreferences.load runs once per instance; a new ThemeColors is needed after the colours
     * change.
     */
    public ThemeColors(Activity activity) {
        AppPreferences prefs = AppPreferences.load(activity);
        this.advertColor = new ColorValue(prefs.getAdBlockColourAdvert());
        this.programColor = new ColorValue(prefs.getAdBlockColourProgram());
        this.unmonitoredColor = new ColorValue(prefs.getAdBlockColourUnmonitored());
    }

    public final ColorValue getAdvertColor() {
        return this.advertColor;
    }

    public final ColorValue getProgramColor() {
        return this.programColor;
    }

    public final ColorValue getUnmonitoredColor() {
        return this.unmonitoredColor;
    }
}

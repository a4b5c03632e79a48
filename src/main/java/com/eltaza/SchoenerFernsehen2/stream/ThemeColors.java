package com.eltaza.SchoenerFernsehen2.stream;

import android.app.Activity;

import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

/**
 * The three ad-block row colours, read once from the settings: primary for adverts, secondary for
 * the programme, tertiary for unmonitored channels.
 */
public final class ThemeColors {

    private final ColorValue primaryColor;
    private final ColorValue secondaryColor;
    private final ColorValue tertiaryColor;

    public ThemeColors(Activity activity) {
        AppPreferences prefs = AppPreferences.load(activity);
        this.primaryColor = new ColorValue(prefs.getAdBlockColourAdvert());
        this.secondaryColor = new ColorValue(prefs.getAdBlockColourProgram());
        this.tertiaryColor = new ColorValue(prefs.getAdBlockColourUnmonitored());
    }

    public final ColorValue getPrimaryColor() {
        return this.primaryColor;
    }

    public final ColorValue getSecondaryColor() {
        return this.secondaryColor;
    }

    public final ColorValue getTertiaryColor() {
        return this.tertiaryColor;
    }
}

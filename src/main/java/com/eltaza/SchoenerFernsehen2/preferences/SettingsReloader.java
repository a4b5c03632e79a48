package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.Activity;

/**
 * Recreates the activity so that changed settings take effect. Loading this class fails where
 * Activity.recreate is missing (before Honeycomb), which check() probes.
 */
public final class SettingsReloader {

    private final Activity activity;

    public SettingsReloader(Activity activity) {
        this.activity = activity;
    }

    public static void check() {
    }

    public final void reload() {
        this.activity.recreate();
    }
}

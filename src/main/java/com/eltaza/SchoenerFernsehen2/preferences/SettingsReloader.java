/*
 * Restarts an activity: reload finishes it and starts a new one with its current intent.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.Activity;

/**
 * Starts the activity afresh with its own intent so that changed settings take effect. Finishing
 * it first lets a singleTop activity start a new instance; recreate would bring back the old
 * fragments from the saved state.
 */
public final class SettingsReloader {

    private final Activity activity;

    public SettingsReloader(Activity activity) {
        this.activity = activity;
    }

    public static void check() {
    }

    public final void reload() {
        this.activity.finish();
        // getIntent is still readable after finish, and its extras go to the new instance
        // unchanged.
        this.activity.startActivity(this.activity.getIntent());
    }
}

/*
 * The constructor does all the work: it passes an empty JSONObject to AppPreferences.save for the
 * given context.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.content.Context;

import org.json.JSONObject;

/**
 * Writes every setting, with its default where none is stored yet, into the default preferences.
 */
public final class PreferencesInitializer {

    public PreferencesInitializer(Context context) {
        AppPreferences.save(context, new JSONObject());
    }
}

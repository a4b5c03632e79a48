/*
 * Checks that PreferencesInitializer writes default values into the default SharedPreferences, and
 * that AppPreferences.save merges a JSON object of named keys into the stored settings, which
 * AppPreferences.load reads back.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initializerStoresTheDefaults() {
        // Constructing the initializer is enough to write the defaults; no further call is made.
        new PreferencesInitializer(app);

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("Anon", stored.getString("com.eltaza.SchoenerFernsehen2.prefs.chat.username", null));
        assertTrue(stored.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.marquee", false));
        assertEquals(0x4E007FFF, stored.getInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.unmonitored", 0));
    }

    @Test
    public void saveChangesOnlyTheGivenKeys() throws Exception {
        // Two separate saves with one key each: both values survive and an untouched setting still
        // reads letterbox, so save does not replace the whole set.
        AppPreferences.save(app, new JSONObject().put("CHAT_USERNAME", "Max"));
        AppPreferences.save(app, new JSONObject().put("DISABLE_EPG", true));

        AppPreferences read = AppPreferences.load(app);
        assertEquals("Max", read.getChatUsername());
        assertTrue(read.getDisableEpg());
        assertEquals("letterbox", read.getScaleMode());
    }
}

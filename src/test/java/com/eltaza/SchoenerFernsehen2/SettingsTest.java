/*
 * Drives both settings screens in Robolectric. SettingsActivity shows one flat preference list.
 * SettingsActivityHC shows headers, or goes straight to one section when it is given a "resource"
 * extra, and each section is a PreferenceFragment. tap() picks a row by preference key or by
 * header title. section() returns the fragment that is showing. The colour tests open the advert
 * colour's dialog with wheel(), touch the wheel at points worked out from the screen density,
 * confirm, and read the saved int from the default SharedPreferences.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings screens: the one-list screen with the Flash settings link, the marquee switch as the channel rows
 * see it; the sectioned screen opened at one section or through its headers, the colour wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Every preference key the tests use starts with this prefix.
     */
    private static final String PREFS = "com.eltaza.SchoenerFernsehen2.prefs.";

    @Rule
    public final RunningApp app = new RunningApp();

    /** Taps the row that shows the preference with this key, or the header with this title. */
    static void tap(ListView list, String keyOrTitle) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Any row that is not a Preference is treated as a header and cast to one, and its
            // title is resolved through the list's resources so that titles given as string ids
            // compare as text.
            if (item instanceof Preference ? keyOrTitle.equals(((Preference) item).getKey())
                    : keyOrTitle.equals(((PreferenceActivity.Header) item).getTitle(list.getResources()))) {
                // A null view is enough for performItemClick, and the position doubles as the row
                // id.
                list.performItemClick(null, i, i);
                RunningApp.idle();
                return;
            }
        }
        // The missing key or title becomes the failure message.
        fail(keyOrTitle);
    }

    private static PreferenceFragment section(SettingsActivityHC settings) {
        // Idling first lets the pending fragment transaction commit. Without it the fragment list
        // could still be empty.
        RunningApp.idle();
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    @Test
    public void marqueeSwitchDrivesTheChannelRowsAndFlashSettingsOpen() {
        final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        RunningApp.idle();
        // The row is inflated once, before the switch changes. Its title turning focused
        // afterwards shows that the row keeps following the setting while it exists and does not
        // just read it when inflated.
        View title = LayoutInflater.from(settings).inflate(R.layout.channel_row_eff, null).findViewById(R.id.program_title);
        assertFalse(title.isFocused());
        tap(settings.getListView(), PREFS + "energy_saving.marquee");
        assertTrue(title.isFocused());
        // The flat screen also holds the chat preferences, unlike the sectioned screen opened at a
        // single section.
        assertNotNull(settings.findPreference(PREFS + "chat.username"));

        ((ViewGroup) settings.getListView().getParent()).getChildAt(1).performClick();
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals("https://settings.adobe.com/flashplayer/mobile/", browser.getDataString());
        assertFalse(LauncherTest.exits(new Runnable() {
            @Override
            public void run() {
                controller.userLeaving();
            }
        }));
    }

    @Test
    public void resourceExtraOpensThatSection() {
        SettingsActivityHC settings = Robolectric.buildActivity(SettingsActivityHC.class,
                new Intent().putExtra("resource", PreferenceFile.CHAT.prefsName)).setup().get();
        PreferenceFragment chat = section(settings);
        assertNotNull(chat.findPreference(PREFS + "chat.username"));
        assertNull(chat.findPreference(PREFS + "energy_saving.marquee"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headerOpensTheAdBlockerWhoseColourWheelPicksAColour() {
        SettingsActivityHC settings = Robolectric.buildActivity(SettingsActivityHC.class).setup().get();
        RunningApp.idle();
        tap(settings.getListView(), settings.getString(R.string.prefs_ad_blocker));
        View wheel = wheel(section(settings).getListView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        float density = settings.getResources().getDisplayMetrics().density;
        // getWidth() / 2 is integer division before widening to float, so a width of 1281 gives
        // 640.
        float x = wheel.getRootView().getWidth() / 2;
        // This is 60 + 45 = 105 times the density, which gives 105 px at density 1 and 210 px at
        // density 2.
        float y = 60 * density + (60 * density - 15 * density);
        touch(wheel, x, y);
        // The wheel is drawn after the touch, so the pixel read shows what the wheel displays once
        // the pick has been made.
        Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(drawn));
        int touched = drawn.getPixel((int) x, (int) y);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the dialog's click handling finish before the stored value is read.
        RunningApp.idle();
        // The stored colour keeps an alpha of 0x50, which is 80, next to the picked hue.
        assertEquals(Color.argb(0x50, 128, 0, 255),
                PreferenceManager.getDefaultSharedPreferences(settings).getInt(PREFS + "ad_block.colour.advert", 0));
        // the ring shows, where it was touched, the colour that was picked
        assertEquals(128, Color.red(touched), 8);
        assertEquals(255, Color.blue(touched), 8);
    }

    @Test
    public void reopenedWheelStartsFromTheSavedColour() {
        SettingsActivityHC settings = Robolectric.buildActivity(SettingsActivityHC.class,
                new Intent().putExtra("resource", PreferenceFile.AD_BLOCKER.prefsName)).setup().get();
        ListView adBlocker = section(settings).getListView();
        float density = settings.getResources().getDisplayMetrics().density;
        View wheel = wheel(adBlocker);
        float x = wheel.getRootView().getWidth() / 2;
        // the foot of the alpha bar (opaque), then the foot of the hue ring
        touch(wheel, x + 45 * density + 50, 60 * density + 45 * density);
        touch(wheel, x, 60 * density + 45 * density);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();

        // 60 - 45 gives 15 times the density, the same x as the hue touch but higher up. The new
        // dialog gets only this one touch, so an alpha of 255 in the result can only come from the
        // colour saved before.
        touch(wheel(adBlocker), x, 60 * density - 45 * density);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals(Color.argb(255, 128, 255, 0),
                PreferenceManager.getDefaultSharedPreferences(settings).getInt(PREFS + "ad_block.colour.advert", 0));
    }

    /** Opens the advert colour's dialog and returns its wheel. */
    private static View wheel(ListView adBlocker) {
        tap(adBlocker, PREFS + "ad_block.colour.advert");
        // The wheel is the first child of the dialog's custom frame.
        return ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
    }

    private static void touch(View wheel, float x, float y) {
        // A DOWN followed by an UP at the same point with zero times makes a tap of no duration
        // and no movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}

/*
 * Runs the main screen in landscape and reaches the programme guide by D-pad key presses. From the
 * guide it opens the quick-action popup, taps a row and uses the multi-select action bar. Whether
 * a launchable recorder app exists decides what a tap does. Without it, the app offers the
 * recorder's store page; after install() registers it, actions go to it as an activity started
 * with a passBundle. The static helpers clickPopup, install and emptyAfterKanalSued are
 * package-visible so other screen tests can reuse them.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltaza.otractivity.util.ActivityUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The programme guide tab: a tap records, multi-select and the remote's popup offer wishlist, alarm and record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GuideTabTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void showsAreRecordedRemindedAndWished() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // Lets three seconds of posted main-looper work run so the main screen has settled before
        // keys are pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Center and then Left move the focus into the guide, and the guide must hold at least two
        // rows before the next Center opens the popup on a show.
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        ListView guide = activity.epgFragment.getListView();
        RunningApp.idleUntil(guide, 2);
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The popup offers reminder, record and wishlist in that order; clicking the first item
        // schedules exactly one alarm.
        assertEquals("Erinnerung Aufnehmen Merkliste", clickPopup(0));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // without the recorder app a tap offers its install
        guide.performItemClick(guide.getChildAt(0), 0, 0);
        // The offer's positive button opens the recorder's store page through a market link.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.record_shows), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals("market://details?id=com.eltaza.otrapp",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here the recorder resolves as a launchable app, so record actions start it instead
        // of offering the install.
        install("com.eltaza.otrapp");
        // With two rows checked, the record action sends both shows in one bundle: action_count 2,
        // pilot1 holding Tatort and action2 record with pilot2 holding Sportschau.
        guide.setItemChecked(0, true);
        guide.setItemChecked(1, true);
        cab(activity, R.id.recordshow);
        Bundle record = shadowOf(activity).getNextStartedActivity().getBundleExtra("passBundle");
        assertEquals(2, record.getInt("action_count"));
        assertTrue(record.getString("pilot1").contains("\"title\":\"Tatort\""));
        assertEquals("record", record.getString("action2"));
        assertTrue(record.getString("pilot2").contains("\"title\":\"Sportschau\""));

        // Only the second row is checked again before the wishlist action, which puts Sportschau
        // first in the comma-separated WISHLIST_LOCAL pref.
        guide.setItemChecked(1, true);
        cab(activity, R.id.wishlist);
        assertEquals("Sportschau", ActivityUtils.getStringPref(activity,
                "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "").split(",")[0]);

        assertEquals(activity.getString(R.string.empty_section), emptyAfterKanalSued(activity, guide));
    }

    /** Plays Kanal Süd, which has no shows or recordings, and returns the text the list shows once loaded. */
    static String emptyAfterKanalSued(SchoenerFernsehenActivity activity, ListView list) {
        ListView channels = RunningApp.channelList(activity);
        // Clicks channel row 2 using a view built by the adapter, so the row does not need to be
        // laid out on screen.
        channels.performItemClick(channels.getAdapter().getView(2, null, channels), 2, 2);
        // Waits until the list is both empty and showing its empty view, so the returned text is
        // the loaded state and not a moment between loads.
        RunningApp.idleUntil(() -> list.getCount() == 0 && list.getEmptyView().isShown());
        return ((TextView) list.getEmptyView()).getText().toString();
    }

    /** Clicks the action of the multi-select bar with this id. */
    private static void cab(SchoenerFernsehenActivity activity, int id) {
        // The multi-select bar's actions sit in the window's decor view, outside the activity's
        // content, so the search starts there.
        activity.getWindow().getDecorView().findViewById(id).performClick();
        RunningApp.idle();
    }

    /** Clicks an item of the shown quick-action popup and returns the texts of all its items. */
    static String clickPopup(int item) {
        // Takes the application's most recent popup window and requires it to be on screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup items = (ViewGroup) popup.getContentView();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Joins the item texts with single spaces and no leading space; three items give, for
            // example, "Erinnerung Aufnehmen Merkliste".
            texts.append(i == 0 ? "" : " ").append(((TextView) items.getChildAt(i)).getText());
        }
        // The click comes after the texts are read, because the click may dismiss the popup.
        items.getChildAt(item).performClick();
        RunningApp.idle();
        return texts.toString();
    }

    /** Installs an app that can be launched. */
    static void install(String pkg) {
        // Registers pkg.Main with a MAIN/LAUNCHER filter so a query for the package's launch
        // intent finds an activity; addActivityIfNotPresent does not register it twice.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }
}

/*
 * Walks the recordings tab from the main screen by D-pad presses and checks each route a recording
 * offers. The first tap, without the package com.eltaza.otrapp, must show the not-installed
 * dialog. With the package present, a tap and the popup's first two entries each start an
 * activity, and otrAction checks and consumes each one in turn. accept() confirms the dialog that
 * stands between a popup choice and its action. Order matters, because getNextStartedActivity
 * removes each intent it returns.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The recordings tab: a tap opens the OTR app, the remote's popup offers it, the download and HomeloadTV. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class RecordingsTabTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void recordingsOpenInTheOtrAppAndAreOfferedForDownloadAndHomeloadTv() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // Three seconds of looper time let delayed start-up work finish before any keys are
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // The centre press followed by two left presses must land on the tab titled "Aufnahmen".
        // Otherwise the list read below belongs to another tab.
        assertEquals("Aufnahmen", activity.getTitle());
        ListView recordings = activity.recordingsFragment.getListView();
        // Rows are tapped by child index, so at least three must be laid out first.
        RunningApp.idleUntil(recordings, 3);

        // without the OTR app a tap offers its install
        recordings.performItemClick(recordings.getChildAt(0), 0, 0);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.not_installed), shadowOf(offer).getMessage().toString());
        offer.dismiss();

        GuideTabTest.install("com.eltaza.otrapp");
        recordings.performItemClick(recordings.getChildAt(1), 1, 1);
        // The second row's recording has epgId 6 and is opened with action "show".
        assertEquals("show", otrAction(activity, 6));

        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // clickPopup(1) picks the second entry, and the returned text lists all three offers in
        // popup order.
        assertEquals("OTR Herunterladen HomeloadTV", GuideTabTest.clickPopup(1));
        accept(activity.getString(R.string.download_title));
        // The download asks the app for action "download" with epgId 5.
        assertEquals("download", otrAction(activity, 5));

        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        GuideTabTest.clickPopup(2);
        accept(activity.getString(R.string.homeloadtv_title));
        // Accepting the second dialog opens the store page for the package named in the expected
        // data string.
        assertEquals("market://details?id=com.homeloadtv", shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals(activity.getString(R.string.empty_section), GuideTabTest.emptyAfterKanalSued(activity, recordings));
    }

    /** The action handed to the OTR app, checking the recording's id. */
    private static String otrAction(SchoenerFernsehenActivity activity, int epgId) {
        // Each call takes the next queued started activity off the shadow's queue, so two calls in
        // a row check two different intents.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eltaza.otrapp", intent.getPackage());
        Bundle data = intent.getBundleExtra("passBundle");
        // The JSON text must hold the key and number side by side. For epgId 6 the search text is
        // "epgId":6. The whole JSON is the failure message.
        assertTrue(data.getString("pilot1"), data.getString("pilot1").contains("\"epgId\":" + epgId));
        return data.getString("action1");
    }

    /** Presses the positive button of the shown dialog with this title. */
    private static void accept(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title first makes sure the button pressed belongs to the expected dialog
        // and not to one left over from an earlier step.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
    }
}

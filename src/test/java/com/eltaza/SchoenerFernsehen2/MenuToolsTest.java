/*
 * Covers the tool entries of the main screen's options menu: the Wi-Fi dialog, the website link,
 * the sleep timer, the FAQ, settings with a restart, and Flash diagnostics. Most tests start the
 * main screen through the rule and pick an item. They then inspect either the dialog, found by
 * fragment tag or as the latest AlertDialog, or the intent the shadow recorded as started. The
 * settings test drives its own activity controller through pause, the settings screen, restart and
 * result, because after the change the main screen finishes and starts a new instance of itself.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.fragments.FAQDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.WifiDialogFragment;
import com.viewpagerindicator.TitleProvider;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

/** The tool jobs of the main screen's options menu: Wi-Fi, website, sleep timer, FAQ, settings, Flash diagnostics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuToolsTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private static AlertDialog dialog(SchoenerFernsehenActivity activity, String tag) {
        // A tag with no fragment behind it makes the lookup return null, and the cast chain then
        // throws.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void wifiDialogShowsTheStrengthAndRefreshes() {
        SchoenerFernsehenActivity activity = app.startMain();
        // Before any Wi-Fi broadcast has arrived, menu item 2 is not handled, so pick returns
        // false.
        assertFalse(Menus.pick(activity, 2));
        // The state and scan broadcasts let the screen learn the Wi-Fi state; idling delivers
        // them.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        RunningApp.idle();

        assertTrue(Menus.pick(activity, 2));
        AlertDialog dialog = dialog(activity, WifiDialogFragment.WIFI_DIALOG_ACTION);
        // At the shadow's starting signal level, the dialog shows the best reception text.
        assertEquals("Sehr guter WLAN-Empfang", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowWifiManager.setSignalLevelInPercent(0.2f);
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE))
                .setScanResults(Collections.singletonList(new ScanResult()));
        // Refresh reads the new level and the single scan result set just above; the expected 18 %
        // toast holds for the 0.2 level.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals("WLAN-Signalstärke: 18 %", ShadowToast.getTextOfLatestToast());
        // The level lives in static shadow state, so it is put back for tests that run later in
        // the same process.
        ShadowWifiManager.setSignalLevelInPercent(1f);
    }

    /** Lets at least the seconds pass one by one, as the countdown re-posts its tick each second. */
    private static void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            // The looper runs one second at a time, so each re-posted tick can fire before the
            // next second starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void websiteOpensTheBrowser() {
        SchoenerFernsehenActivity activity = app.startMain();
        assertTrue(Menus.pick(activity, R.id.menu_website));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries exactly this address.
        assertEquals(Uri.parse("http://www.tv-stream.example"), browser.getData());
    }

    @Test
    public void sleepTimerCountsDownRestartsOnTouchAndCloses() {
        SchoenerFernsehenActivity activity = app.startMain();
        assertTrue(Menus.pick(activity, R.id.menu_sleep_timer));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.minutes_picker)).setValue(2);
        // A two-minute timer shows the panel and starts the counter at 02:00.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        View panel = activity.findViewById(R.id.sleep_timer);
        TextView counter = (TextView) activity.findViewById(R.id.sleep_counter);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("02:00", counter.getText().toString());

        pass(30);
        // After 30 seconds the counter has dropped below two minutes.
        assertTrue(counter.getText().toString(), counter.getText().toString().startsWith("01:"));
        // A touch-up on the panel's first child restarts the countdown at the full two minutes.
        long now = SystemClock.uptimeMillis();
        ((ViewGroup) panel).getChildAt(0).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("02:00", counter.getText().toString());

        // 120 seconds after the restart the count reaches zero: the panel hides and the activity
        // finishes.
        pass(120);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqShowsTheTappedTopic() {
        SchoenerFernsehenActivity activity = app.startMain();
        assertTrue(Menus.pick(activity, R.id.menu_faq));
        AlertDialog dialog = dialog(activity, FAQDialogFragment.TAG);
        ListView topics = (ListView) dialog.findViewById(R.id.topic_list);
        // Four topics are listed; tapping the first shows its content string in the content view.
        assertEquals(4, topics.getCount());
        topics.performItemClick(topics.getAdapter().getView(0, null, topics), 0, 0);
        assertEquals(activity.getString(R.string.faq_lego_brick_content),
                ((TextView) dialog.findViewById(R.id.topic_content)).getText().toString());
    }

    @Test
    public void settingsOpenAndTheirChangesApplyOnReturn() {
        // Uses its own controller rather than the rule's startMain, so the test can pause, restart
        // and destroy this activity itself.
        ActivityController<SchoenerFernsehenActivity> controller = RunningApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class));
        SchoenerFernsehenActivity activity = controller.get();
        assertTrue(Menus.pick(activity, R.id.menu_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The main screen is paused and stopped while the settings screen is in front.
        controller.pause().stop();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        RunningApp.idle();
        // Taps the preference with this key, the EPG energy-saving option, whose change removes
        // the guide page.
        SettingsTest.tap(screen.getListView(), "com.eltaza.SchoenerFernsehen2.prefs.energy_saving.epg");
        // On return with RESULT_CANCELED after that change, the main screen finishes.
        controller.restart();
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        controller.stop().destroy();

        // Starts the activity it launched last; the pager now has three pages, with the Programm
        // page gone.
        activity = RunningApp.start(shadowOf(activity).getNextStartedActivity()).get();
        assertEquals("Aufnahmen Video Chat", MainTabsTest.titles(activity));
        // The window title still follows the current page.
        assertEquals(activity.getTitle(), ((TitleProvider) activity.pager.getAdapter()).getTitle(activity.pager.getCurrentItem()));
        ListView list = RunningApp.channelList(activity);
        // Playing Arte loads player HTML that contains groupspec=arte, checked by substring.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        RunningApp.idle();
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("groupspec=arte"));
    }

    @Test
    public void flashDiagnosticsStarts() {
        SchoenerFernsehenActivity activity = app.startMain();
        assertTrue(Menus.pick(activity, R.id.menu_flash_diag));
        Intent diagnostics = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashDiagnostics.class.getName(), diagnostics.getComponent().getClassName());
        // The flags must equal exactly new task plus clear top, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, diagnostics.getFlags());
    }
}

/*
 * Robolectric tests of the channel list's extras, each one starting its own main screen through
 * RunningApp and advancing the main looper. They cover the wishlist panel filled from a wish that
 * MenuWishlistTest stores beforehand, the long-press popup with info as child 0 and the shortcut
 * as child 1, new intents delivered while the screen is paused, the Flash install panel when that
 * package is missing, and the countdown in each row. Reloads are detected by comparing the list's
 * first item before and after.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The channel list's panels and popup: the wishlist match panel, the Flash install panel, the long-press
 * popup (channel info, home-screen shortcut), and the station and message intents the screen receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ChannelPanelsTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * Wraps one string in a Bundle under the passBundle extra, the form in which the screen
     * receives station and message requests.
     */
    private static Intent passBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new Intent().putExtra("passBundle", bundle);
    }

    @Test
    public void wishlistMatchSlidesInAndPlaysOnTap() throws Exception {
        // Stores a wish for Doku from the Arte guide before this screen starts, so the check at
        // start-up finds a match.
        MenuWishlistTest.wishInArteGuideAndClose("Doku");
        SchoenerFernsehenActivity activity = app.startMain();
        View holder = activity.findViewById(R.id.wishlistHolder);
        // Polls up to 10 s of looper time in 1 s steps and stops as soon as the panel shows.
        for (int s = 0; s < 10 && holder.getVisibility() != View.VISIBLE; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ListView matches = (ListView) activity.findViewById(R.id.wishlistListView);
        assertEquals(1, matches.getCount());
        assertEquals("Arte", ((Channel) matches.getItemAtPosition(0)).getChannelName());

        // Tapping the match switches to its channel; 1.5 s later the panel has slid away.
        matches.performItemClick(matches.getAdapter().getView(0, null, matches), 0, 0);
        RunningApp.idle();
        assertEquals("Arte", activity.currentChannel.getChannelName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, holder.getVisibility());
    }

    @Test
    public void longPressOffersInfoAndShortcutWhichReopensTheChannel() {
        ActivityController<SchoenerFernsehenActivity> controller = RunningApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class));
        SchoenerFernsehenActivity activity = controller.get();
        ListView list = RunningApp.channelList(activity);
        // Flash counts as installed by default here, so the install panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.install_flash).getVisibility());

        // The long-click listener is called directly for the second row, Arte, and the popup is
        // taken as the application's latest PopupWindow.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        assertEquals(activity.getString(R.string.add_shortcut), ((TextView) popup.getChildAt(1)).getText());
        // The info item opens an alert filled with the channel name and its current programme.
        popup.getChildAt(0).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Arte", ((TextView) info.findViewById(R.id.channelName)).getText().toString());
        assertEquals("Doku", ((TextView) info.findViewById(R.id.programTitle)).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        // The shortcut item sends INSTALL_SHORTCUT, so it is the last broadcast recorded.
        popup.getChildAt(1).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("Arte", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        // The first row is remembered so idleUntilReloaded can tell when the list has been
        // rebuilt.
        Object first = list.getItemAtPosition(0);
        // A station name that matches no channel leaves no current channel.
        controller.pause().newIntent(passBundle("station", "Sender X")).resume();
        RunningApp.idleUntilReloaded(list, first);
        assertNull(activity.currentChannel);
        first = list.getItemAtPosition(0);
        // Replaying the shortcut's inner intent selects Arte again and loads its player page.
        controller.pause().newIntent((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).resume();
        RunningApp.idleUntilReloaded(list, first);
        assertEquals("Arte", activity.currentChannel.getChannelName());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("groupspec=arte"));
        first = list.getItemAtPosition(0);
        // A later pause and resume with no new intent keeps Arte's player page.
        controller.pause().resume();
        RunningApp.idleUntilReloaded(list, first);
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("groupspec=arte"));

        // A message bundle shows its text in an alert dialog, with no reload to wait for.
        controller.pause().newIntent(passBundle("message", "Heute neu: Kanal Nord")).resume();
        assertEquals("Heute neu: Kanal Nord", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withoutFlashTheInstallPanelOpensDiagnostics() {
        // Removing the Flash package makes the install panel show when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.adobe.flashplayer");
        SchoenerFernsehenActivity activity = app.startMain();
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.install_flash);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel reacts to an ACTION_UP on its first child rather than to a click, and starts
        // FlashDiagnostics.
        panel.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(FlashDiagnostics.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsCountTheRemainingMinutesDownOnceAMinute() {
        ListView list = RunningApp.channelList(app.startMain());
        String before = minutesLeft(list);
        // the first tick comes 5 s after the next full minute, then one every minute
        for (int s = 0; s < 66 && minutesLeft(list).equals(before); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The m suffix is stripped, so with 12m before, the first tick must show 11m.
        int minutes = Integer.parseInt(before.replace("m", ""));
        assertEquals((minutes - 1) + "m", minutesLeft(list));
        // One more minute of looper time brings the next tick, 10m in that example.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals((minutes - 2) + "m", minutesLeft(list));
    }

    /** The time left that the first channel's row shows. */
    private static String minutesLeft(ListView list) {
        // A fresh row view is built from the adapter, so the text follows the adapter's current
        // data rather than any laid-out child.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.time_left)).getText().toString();
    }
}

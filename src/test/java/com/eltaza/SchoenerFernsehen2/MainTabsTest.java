/*
 * Drives the landscape main screen's tab pager with remote-control key presses and checks that the
 * chosen tab survives a restart. The single test starts the activity and waits for the channel
 * list to fill. It then moves through the pages with D-pad keys, asserting the window title after
 * each move, and finally tears the activity down and starts a fresh one. The static helpers titles
 * and press are package-visible so other tests can reuse them; MenuToolsTest uses titles this way.
 * Each press lets the main looper run briefly, so posted key handling finishes before the next
 * assertion.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.viewpagerindicator.TitleProvider;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The tab pager of the main screen: its titles, the remote's keys, the last tab kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainTabsTest {
    /**
     * The rule supplies the running app with its local API; startMain later builds a fresh main
     * activity against it.
     */
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void remoteMovesSwitchesAndOpensAndTheLastTabComesBack() throws Exception {
        ActivityController<SchoenerFernsehenActivity> first = Robolectric.buildActivity(SchoenerFernsehenActivity.class)
                .setup();
        SchoenerFernsehenActivity activity = first.get();
        ListView channels = RunningApp.channelList(activity);
        // The list fills asynchronously, so the test waits for three channels before anything
        // indexes into it.
        RunningApp.idleUntil(channels, 3);
        // Pages in pager order; Video at index 2 is the page shown at start, which the title
        // assertion below confirms.
        assertEquals("Aufnahmen Programm Video Chat", titles(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator).getVisibility());
        assertEquals("Video", activity.getTitle());
        // the pages are built and given the remote's keys a moment after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // on the video tab, up and down walk the channel list and the centre key plays the channel
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Down, down, up is a net move of one row, so the selection ends on row 1.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, channels.getSelectedItemPosition());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Row 1 is Arte, the same channel order the share and report tests rely on.
        assertEquals("Arte", activity.currentChannel.getChannelName());

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Programm", activity.getTitle());
        ListView guide = activity.epgFragment.getListView();
        // The guide also loads asynchronously, so the test waits for its rows before pressing down
        // in it.
        RunningApp.idleUntil(guide, 2);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, guide.getSelectedItemPosition());
        // Two presses of right from Programm pass Video and reach Chat, the last page.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Chat", activity.getTitle());
        // Right on the last page wraps round to the first page, Aufnahmen.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Aufnahmen", activity.getTitle());

        // A full teardown, so the restarted activity must bring back Aufnahmen from what the first
        // one kept, not from a live instance.
        first.pause().stop().destroy();
        SchoenerFernsehenActivity again = app.startMain();
        assertEquals("Aufnahmen", again.getTitle());
    }

    static String titles(SchoenerFernsehenActivity activity) {
        StringBuilder titles = new StringBuilder();
        // Titles are joined by single spaces in adapter order; the cast assumes the pager's
        // adapter implements TitleProvider.
        for (int i = 0; i < activity.pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(((TitleProvider) activity.pager.getAdapter()).getTitle(i));
        }
        return titles.toString();
    }

    /** One press of a remote key, down and up. */
    static void press(SchoenerFernsehenActivity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        // Fifty milliseconds of looper time let work posted by the key handling run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

/*
 * Checks that status strings the player page sends as JavaScript alerts drive the repair panel.
 * say() hands a status to the WebChromeClient the activity registered on its WebView and lets half
 * a second of main-looper time pass. The test first plays the first channel so there is a player
 * to repair. It then sends "waiting", taps the panel and checks that a new page load and a toast
 * follow. Last it sends "play".
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

/**
 * The player's status messages (the page's alerts): buffering shows the repair panel, whose tap reloads the
 * player, playing hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PlayerStatusTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private static void say(SchoenerFernsehenActivity activity, String status) {
        // The client is read back from the WebView's shadow, so this is the activity's own client
        // and not a copy.
        WebChromeClient page = shadowOf(activity.webView).getWebChromeClient();
        page.onJsAlert(activity.webView, "http://static.peer-stream.com/api/", status,
                new JsResult(new JsResult.ResultReceiver() {
                    @Override
                    public void onJsResultComplete(JsResult result) {
                    }
                }));
        // idleFor moves the looper clock forward and runs messages posted with a delay of up to
        // 500 ms, which a plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void statusDrivesTheRepairPanel() {
        SchoenerFernsehenActivity activity = app.startMain();
        ListView list = RunningApp.channelList(activity);
        list.performItemClick(list.getChildAt(0), 0, 0);
        RunningApp.idle();

        ViewGroup repair = (ViewGroup) activity.findViewById(R.id.repair_video);
        say(activity, "waiting");
        assertEquals(View.VISIBLE, repair.getVisibility());
        // The load recorded before the tap is kept so that identity can show a new load happened
        // even if the page text were the same.
        Object page = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
        // Only an ACTION_UP at (0, 0) is dispatched, with no ACTION_DOWN before it.
        repair.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowWebView.LoadDataWithBaseURL reloaded = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
        assertNotSame("player reloaded", page, reloaded);
        // The reloaded page must still carry the first channel's stream, so the repair replays the
        // same channel rather than another one.
        assertTrue(reloaded.data, reloaded.data.contains("groupspec=daserste"));
        assertEquals(activity.getString(R.string.repair_video_extra), ShadowToast.getTextOfLatestToast());
        say(activity, "play");
        assertEquals(View.GONE, repair.getVisibility());
    }
}

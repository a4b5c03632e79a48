/*
 * Drives the main activity's Wi-Fi menu item through the RunningApp rule and the shadowed
 * WifiManager. The enabled state is set on the shadow and broadcast sticky before startMain, so
 * the item is there from the first menu. Later broadcasts make the activity re-read the shadowed
 * state and signal level, and the test reads the item back after each one. The @After puts the
 * static signal level back to full, because this test lowers it.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Wi-Fi: on at the start, it has its menu item and reloads the channel list; the item's icon follows the signal (RSSI
 * and scan results); Wi-Fi off takes the item away. (The item's dialog, refresh and toast: MenuToolsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class WifiTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @After
    public void fullSignal() {
        ShadowWifiManager.setSignalLevelInPercent(1f);
    }

    /**
     * Icons are compared by the drawable resource id the shadow recorded when the icon was
     * created, not by Drawable instances.
     */
    private static int icon(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void menuItemFollowsTheSignalAndListReloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager.setSignalLevelInPercent(0.1f);
        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_ENABLED);
        // Sent sticky, so the activity's receiver, registered later during startup, still gets the
        // enabled state when it registers.
        context.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        SchoenerFernsehenActivity activity = app.startMain();
        ListView list = RunningApp.channelList(activity);
        // Row 0's object is kept so that a reload can be detected by identity rather than by
        // content.
        Object first = list.getItemAtPosition(0);
        MenuItem item = activity.menu.findItem(2);
        assertNotNull("the Wi-Fi item from the start", item);
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        RunningApp.idle();
        // With the signal set to 0.1 before start, an RSSI broadcast gives the wifi25 icon.
        assertEquals(R.drawable.wifi25, icon(item));

        // Five seconds of main-looper time let a delayed reload come due; idleUntilReloaded then
        // waits until row 0 holds a different object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RunningApp.idleUntilReloaded(list, first);
        assertNotSame("channels loaded again", first, list.getItemAtPosition(0));

        ShadowWifiManager.setSignalLevelInPercent(0.45f);
        // A scan-results broadcast re-reads the level as well: 0.45 gives the wifi50 icon.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        RunningApp.idle();
        assertEquals(R.drawable.wifi50, icon(item));
        assertNull("no toast without a refresh", ShadowToast.getTextOfLatestToast());

        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        // This intent carries no EXTRA_WIFI_STATE, so the shadow is switched to disabled before it
        // is sent.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        RunningApp.idle();
        assertNull(activity.menu.findItem(2));
    }
}

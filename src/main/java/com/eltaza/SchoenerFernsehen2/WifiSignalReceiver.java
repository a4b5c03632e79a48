/*
 * Broadcast receiver that reads the current Wi-Fi RSSI, turns it into a percentage stored in the
 * activity's wifiStrength and gives menu item 2 one of four strength icons. When the activity's
 * showWifiToast flag is set, it clears the flag and posts a toast with that percentage.
 * WifiStateReceiver adds and removes the same item 2.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.actionbarsherlock.view.MenuItem;

final class WifiSignalReceiver extends BroadcastReceiver {
    final SchoenerFernsehenActivity activity;

    WifiSignalReceiver(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(
                Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                int rssi = wifiInfo.getRssi();
                try {
                    // Levels run from 0 to 44, so level 22 gives 50 and level 44 gives 100.
                    activity.wifiStrength = WifiManager.calculateSignalLevel(rssi, 45);
                    // Division is done in float and the cast truncates, so level 33 gives 75 and
                    // level 1 gives 2.
                    activity.wifiStrength = (int) (activity.wifiStrength / 44.0f * 100.0f);
                } catch (ArithmeticException ae) {
                    // On an ArithmeticException the strength falls back to 0, which gives the
                    // lowest icon.
                    activity.wifiStrength = 0;
                }
                // Clamped to 0..100 so that one of the icon steps below always matches.
                if (activity.wifiStrength < 0)
                    activity.wifiStrength = 0;
                if (activity.wifiStrength > 100)
                    activity.wifiStrength = 100;
                // Cleared before posting, so repeated broadcasts show the toast only once until
                // the flag is set again.
                if (activity.showWifiToast) {
                    // Toast to tell user about that
                    activity.showWifiToast = false;
                    activity.runOnUiThread(new WifiStrengthToast(this));
                }
                if (activity.menu != null) {
                    // Null when the item has not been added yet or has been removed; the icon is
                    // then left alone.
                    MenuItem icon = activity.menu.findItem(2);
                    if (icon != null) {
                        // Steps are 0-25, 26-50, 51-75 and 76-100; for example, 60 shows wifi75.
                        if (activity.wifiStrength <= 25)
                            icon.setIcon(R.drawable.wifi25);
                        else if (activity.wifiStrength <= 50)
                            icon.setIcon(R.drawable.wifi50);
                        else if (activity.wifiStrength <= 75)
                            icon.setIcon(R.drawable.wifi75);
                        else if (activity.wifiStrength <= 100)
                            icon.setIcon(R.drawable.wifi100);
                    }
                }
            }
        }
    }
}

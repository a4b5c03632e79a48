/*
 * Broadcast receiver that keeps Wi-Fi menu item 2 in step with the Wi-Fi state. When Wi-Fi is
 * enabled it adds the item if missing and sends message 1 to the activity's handler after 5
 * seconds; in any other state it removes the item.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.actionbarsherlock.view.MenuItem;

final class WifiStateReceiver extends BroadcastReceiver {
    final SchoenerFernsehenActivity activity;

    WifiStateReceiver(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(
                Context.WIFI_SERVICE);
        if (wifiManager != null) {
            switch (wifiManager.getWifiState()) {
                case WifiManager.WIFI_STATE_ENABLED:
                    if (activity.menu != null) {
                        MenuItem icon = activity.menu.findItem(2);
                        if(icon == null) {
                            // Group 1, id 2, order 4; id 2 is the one WifiSignalReceiver looks up
                            // to change the icon.
                            icon = activity.menu.add(1, 2, 4, R.string.wifi_information);
                            icon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            // Starts at full strength until a signal broadcast sets the real step.
                            icon.setIcon(R.drawable.wifi100);
                        }
                        // Sent on every enabled broadcast while a menu exists, even when the item
                        // was already there; without a menu nothing is added or sent.
                        activity.messageHandler.sendEmptyMessageDelayed(1, 5000);
                    }
                    break;
                default:
                    if (activity.menu != null)
                        activity.menu.removeItem(2);
                    break;
            }
        }
    }
}

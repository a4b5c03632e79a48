/*
 * Handles the refresh action of the Wi-Fi dialog: it raises showWifiToast on the activity and asks
 * WifiManager to start a scan, raising the flag first so it is already set if the scan ends at
 * once.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.eltaza.SchoenerFernsehen2.fragments.ActionListener;

/**
 * Refresh in the Wi-Fi dialog: scans again and toasts the new strength when the scan ends.
 */
final class WifiRefreshListener implements ActionListener {
    final SchoenerFernsehenActivity activity;

    WifiRefreshListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showWifiToast = true;
        ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).startScan();
    }
}

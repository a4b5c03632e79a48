/*
 * Runnable that shows a short toast with the activity's wifiStrength formatted into the
 * wifi_strength string; WifiSignalReceiver posts it to the UI thread. The value is read when the
 * runnable runs, not when it is posted.
 */
package com.eltaza.SchoenerFernsehen2;

import android.widget.Toast;

 final class WifiStrengthToast implements Runnable {
     final WifiSignalReceiver wifiSignalReceiver;

     WifiStrengthToast(WifiSignalReceiver wifiSignalReceiver) {
         this.wifiSignalReceiver = wifiSignalReceiver;
     }

     @Override
     public void run() {
         Toast.makeText(wifiSignalReceiver.activity,
                 wifiSignalReceiver.activity.getString(
                         R.string.wifi_strength,
                         wifiSignalReceiver.activity.wifiStrength), Toast.LENGTH_SHORT).show();
     }
 }

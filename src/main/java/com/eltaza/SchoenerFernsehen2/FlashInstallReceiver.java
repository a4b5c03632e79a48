/*
 * Broadcast receiver for package changes. It logs the broadcast's action and every extra, then
 * resolves the UID extra to a package name and logs that package's label. When the package is the
 * one checked below, it asks the diagnostics screen to refresh its Flash status.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.eltaza.otractivity.util.ActivityUtils;

final class FlashInstallReceiver extends BroadcastReceiver {
    final FlashDiagnostics diagnostics;

    FlashInstallReceiver(FlashDiagnostics diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityUtils.logDebugWithTag("FLASH.BROADCAST.ACTION", intent.getAction());
        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
            ActivityUtils.logDebugWithTag("FLASH.BROADCAST.KEY", key + "=" + bundle.get(key).toString());
        }
        if (bundle.containsKey("android.intent.extra.UID")) {
            PackageManager pm = diagnostics.getPackageManager();
            // A UID can be shared by several packages; only the first name returned is looked at.
            String packages[] = pm.getPackagesForUid(bundle.getInt("android.intent.extra.UID"));
            if (packages.length != 0) {
                String packageName = packages[0];
                try {
                    // GET_ACTIVITIES is requested but only the label is read; if the package is
                    // not found, just this log line is skipped and the check below still runs.
                    PackageInfo packageInfo = diagnostics.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    ActivityUtils.logDebugWithTag("FLASH.BROADCAST.KEY", ("Installed: " + (String) packageInfo.applicationInfo.loadLabel(pm)));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Only this one package name triggers a refresh; any other package is logged and
                // then ignored.
                if (packageName.equals("com.adobe.flashplayer")) {
                    diagnostics.refreshFlashStatus();
                }
            }
        }
    }
}

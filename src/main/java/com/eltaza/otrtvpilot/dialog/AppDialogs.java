/*
 * Builds and shows an alert dialog whose positive button either launches an installed package or
 * opens its store page, chosen by asking PackageManager whether the package exists. The button
 * actions live in LaunchClickListener and MarketClickListener, and a neutral button closes the
 * dialog through DismissClickListener.
 */
package com.eltaza.otrtvpilot.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.eltaza.otrtvpilot.ResourceIds;

/**
 * Shows a dialog that launches an installed app or opens its market page.
 */
public final class AppDialogs {

  public static void showLaunchOrInstallDialog(final Activity activity, final String packageName, final String title,
                                               final String message, final String launchButtonName,
                                               final String marketButtonName, final Bundle bundle) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(title);
    builder.setMessage(message);

    PackageManager pm = activity.getPackageManager();
    boolean launchable = false;
    try {
      // Both lookups throw NameNotFoundException for a package that is not installed; launchable
      // then stays false and the market button is used.
      final ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);

      if (applicationInfo != null) {
        pm.getPackageInfo(packageName, 0);
        launchable = true;
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    if (launchable) {
      builder.setPositiveButton(launchButtonName, new LaunchClickListener(activity, packageName, bundle));
    } else {
      builder.setPositiveButton(marketButtonName, new MarketClickListener(packageName, activity));
    }
    builder.setNeutralButton(ResourceIds.resourceId, new DismissClickListener());
    builder.create().show();
  }

}

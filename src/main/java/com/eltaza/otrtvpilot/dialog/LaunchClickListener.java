/*
 * Click handler that closes the dialog and starts the given package's launcher activity, passing
 * the caller's bundle under the extra key passBundle.
 */
package com.eltaza.otrtvpilot.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

final class LaunchClickListener implements DialogInterface.OnClickListener {

  private final Activity activity;
  private final String packageName;
  private final Bundle bundle;

  LaunchClickListener(final Activity activity, final String packageName, final Bundle bundle) {
    this.activity = activity;
    this.packageName = packageName;
    this.bundle = bundle;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
    final PackageManager pm = activity.getPackageManager();
    Intent intent = pm.getLaunchIntentForPackage(packageName);
    // getLaunchIntentForPackage returns null when the package has no launcher activity, and then
    // the dialog is only dismissed. The result reaches the activity's onActivityResult with
    // request code 302.
    if (intent != null) {
      intent.putExtra("passBundle", bundle);
      activity.startActivityForResult(intent, 302);
    }
  }

}

package com.eltaza.otrtvpilot.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketClickListener implements DialogInterface.OnClickListener {

  private final String packageName;
  private final Activity activity;

  MarketClickListener(final String packageName, final Activity activity) {
    this.packageName = packageName;
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
    // Opens the store page through the market scheme with request code 302, the same one
    // LaunchClickListener uses. Without a store app the dialog just closes.
    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName));
    try {
      activity.startActivityForResult(intent, 302);
    } catch (ActivityNotFoundException ignored) {
    }
  }

}

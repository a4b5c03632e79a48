/*
 * Shows the no-connection alert on the UI thread, where CookieHttpClient.get posts it. The shared
 * flag is checked and set first, so only one dialog is open at a time; the button and cancel
 * listeners clear it again.
 */
package com.eltaza.net;

import android.app.AlertDialog;

final class ConnectionAlertTask implements Runnable
{
  final CookieHttpClient owner;

  ConnectionAlertTask(CookieHttpClient owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (!(CookieHttpClient.dialogShowing.get())) {
      CookieHttpClient.dialogShowing.set(true);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
      builder.setTitle(StringResources.titleString);
      builder.setMessage(StringResources.messageString);
      builder.setNeutralButton(StringResources.okButtonString, new AlertButtonListener(this));
      builder.setOnCancelListener(new AlertCancelListener(this));
      AlertDialog dialog = builder.create();
      dialog.show();
    }
  }
}

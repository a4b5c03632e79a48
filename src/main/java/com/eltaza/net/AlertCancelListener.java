/*
 * Resets CookieHttpClient.dialogShowing when the no-connection dialog is cancelled instead of
 * confirmed, so it can appear again.
 */
package com.eltaza.net;

import android.content.DialogInterface;

final class AlertCancelListener
  implements DialogInterface.OnCancelListener
{
  final ConnectionAlertTask owner;

  AlertCancelListener(ConnectionAlertTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    CookieHttpClient.dialogShowing.set(false);
  }
}

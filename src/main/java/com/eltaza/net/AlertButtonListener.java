/*
 * Closes the no-connection dialog when its button is pressed and clears the shared flag, so a
 * later offline request can show it again.
 */
package com.eltaza.net;

import android.content.DialogInterface;

final class AlertButtonListener
  implements DialogInterface.OnClickListener
{
  final ConnectionAlertTask task;

  AlertButtonListener(ConnectionAlertTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    CookieHttpClient.dialogShowing.set(false);
  }
}

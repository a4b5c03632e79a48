/*
 * Runs on the UI thread, where ToastRetryListener posts it, and shows a short toast built from the
 * retry string resource and the attempt number captured at posting time.
 */
package com.eltaza.net;

import android.widget.Toast;

final class ToastRetryTask
  implements Runnable
{
  private final int attempt;
  final ToastRetryListener owner;

  ToastRetryTask(ToastRetryListener owner, int attempt)
  {
    this.owner = owner;
    this.attempt = attempt;
  }

  @Override
  public final void run()
  {
    // The attempt number fills the string's format argument.
    Toast.makeText(this.owner.activity, this.owner.activity.getString(StringResources.retryToastString, new Object[] { Integer.valueOf(this.attempt) }), Toast.LENGTH_SHORT).show();
  }
}

package com.eltaza.net;

import android.app.Activity;

/**
 * Shows a toast for each retry by posting a ToastRetryTask to the activity's UI thread, and always
 * returns true.
 */
public final class ToastRetryListener
  implements RetryListener
{
  Activity activity = null;

  public ToastRetryListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onRetry(int attempt)
  {
    this.activity.runOnUiThread(new ToastRetryTask(this, attempt));

    return true;
  }
}

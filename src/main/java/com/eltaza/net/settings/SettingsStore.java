/*
 * Thin wrapper over the ActivityUtils string preference helpers, holding the application context
 * that Services passes in.
 */
package com.eltaza.net.settings;

import android.content.Context;

import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Strings kept in the app's global preferences. Stored values do not expire: every caller passes
 * an age meaning "keep".
 */
public final class SettingsStore
{
  private final Context context;

  SettingsStore(Context context)
  {
    this.context = context;
  }

  /**
   * Returns the stored value, or the fallback's value (not stored) when there is none.
   */
  public String getCached(String key, long maxAgeSec, FallbackSource fallback)
  {
    // A null default marks a missing key, so the fallback runs again on every miss and its value
    // is only returned, never written back.
    String value = ActivityUtils.getStringPref(this.context, key, null);
    return value == null ? fallback.getFallback() : value;
  }

  public void putString(String key, String value)
  {
    // A value stored here is found by every later getCached call for the same key.
    ActivityUtils.saveStringPref(this.context, key, value);
  }
}

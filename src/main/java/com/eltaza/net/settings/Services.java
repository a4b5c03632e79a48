/*
 * Builds a fresh SettingsStore on each call, bound to the application context rather than to the
 * caller's context.
 */
package com.eltaza.net.settings;

import android.content.Context;

/**
 * Hands out the settings store of the application.
 */
public final class Services
{
  public static SettingsStore getInstance(Context context)
  {
    return new SettingsStore(context.getApplicationContext());
  }
}

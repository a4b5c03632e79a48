/*
 * Single-method callback that SettingsStore.getCached calls only when the key is missing.
 */
package com.eltaza.net.settings;

/**
 * Supplies the value to use when nothing is stored under a key.
 */
public interface FallbackSource
{
  String getFallback();
}

/*
 * Encodes a string's bytes, taken in the platform default charset, as single-line Base64.
 */
package com.eltaza.net.util;

import android.util.Base64;

/**
 * Base64 without line breaks, as an HTTP header value needs it.
 */
public final class Base64Util
{
  public static String encode(String text)
  {
    return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
  }
}

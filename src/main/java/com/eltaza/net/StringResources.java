package com.eltaza.net;

/**
 * Integer ids handed to Android as alert title, message, button text and retry toast format.
 */
public final class StringResources
{
  public static final int titleString = 2131099760;
  public static final int messageString = 2131099761;
  public static final int okButtonString = 2131099666;
  public static final int retryToastString = 2131099763;
}

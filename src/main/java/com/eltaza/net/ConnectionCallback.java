package com.eltaza.net;

/**
 * Callbacks a caller can implement to follow a connection attempt's stages.
 */
public abstract interface ConnectionCallback
{
  public abstract void onStart();

  public abstract void onSuccess();

  public abstract void onFailure();

  public abstract void onDone();
}

package com.eltaza.net;

/**
 * Told the 1-based retry number before CookieHttpClient.get retries a request.
 */
public abstract interface RetryListener
{
	  public abstract boolean onRetry(int attempt);
}

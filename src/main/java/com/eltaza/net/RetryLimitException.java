package com.eltaza.net;

/**
 * Signals that a request gave up after retries or an unreadable body.
 */
public final class RetryLimitException extends Exception
{
	public RetryLimitException() {
		super();
	}
}

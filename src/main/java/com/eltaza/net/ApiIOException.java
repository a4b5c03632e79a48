/*
 * Checked exception that carries only the message text passed to it.
 */
package com.eltaza.net;

/**
 * Thrown by get when the server refuses the request; the message reads "code:text".
 */
public final class ApiIOException extends Exception
{
	public ApiIOException(String message) {
		super(message);
	}
}

/*
 * Immutable value holder for one server reply; only the body has a public getter, and the other
 * fields are package-visible for code in com.eltaza.net.
 */
package com.eltaza.net;

import java.io.InputStream;

import org.apache.http.Header;

/**
 * One answer of the server: the trimmed body, the (already read) stream, the headers and the
 * status code.
 */
public final class ApiResponse
{
  private final String body;
  /**
   * Kept alongside the body although its content has already been consumed.
   */
  final InputStream stream;
  final Header[] headers;
  final int statusCode;

  public ApiResponse(String body, InputStream stream, Header[] headers, int statusCode)
  {
    this.body = body;
    this.stream = stream;
    this.headers = headers;
    this.statusCode = statusCode;
  }

  public String getBody()
  {
    return this.body;
  }
}

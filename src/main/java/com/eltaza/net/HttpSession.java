/*
 * Keeps one DefaultHttpClient per session name in a static map, so callers that use the same name
 * share cookies and connection state. Each client registers itself as its own response
 * interceptor, so every reply passes through process before the caller sees it. The cookie-jar
 * accessors only forward to the store of DefaultHttpClient.
 */
package com.eltaza.net;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.CookieStore;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * One HTTP client with its own cookie jar per session name. Each body is read in full when it
 * arrives, so the connection is free for the next request even when nobody reads the body.
 */
public final class HttpSession extends DefaultHttpClient implements HttpResponseInterceptor
{
  /**
   * Entries are only ever added, so a session lasts as long as the class stays loaded; all access
   * goes through the synchronized getInstance.
   */
  private static final HashMap<String, HttpSession> sessions = new HashMap<String, HttpSession>();

  private HttpSession()
  {
    super();
    addResponseInterceptor(this);
  }

  /**
   * Synchronized so that two threads asking for an unknown name at the same time get one shared
   * instance.
   */
  public static synchronized HttpSession getInstance(String name)
  {
    HttpSession session = sessions.get(name);
    if (session == null) {
      session = new HttpSession();
      sessions.put(name, session);
    }
    return session;
  }

  public CookieStore getCookieJar()
  {
    return getCookieStore();
  }

  public void setCookieJar(CookieStore jar)
  {
    setCookieStore(jar);
  }

  @Override
  public void process(HttpResponse response, HttpContext context) throws IOException
  {
    if (response.getEntity() != null) {
      // BufferedHttpEntity reads a streamed entity into memory, so the whole reply is held before
      // the caller sees it.
      response.setEntity(new BufferedHttpEntity(response.getEntity()));
    }
  }
}

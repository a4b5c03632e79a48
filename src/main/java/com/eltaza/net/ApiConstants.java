package com.eltaza.net;

/**
 * Base addresses of the API hosts. The system property com.eltaza.net.server, HOST:APIPORT:CHATPORT,
 * points them at another machine; it is read on each access.
 */
public final class ApiConstants
{
  public static final String SERVER_PROPERTY = "com.eltaza.net.server";

  public static String streams()
  {
    return base("streams", "http://streams.example/");
  }

  public static String streamhub()
  {
    return base("streamhub", "http://streamhub.example/");
  }

  public static String tvStream()
  {
    return base("tv-stream", "http://tv-stream.example/");
  }

  public static String chat()
  {
    String[] server = server();
    return server == null ? "http://static.peer-stream.com:8080/chat" : "http://" + server[0] + ":" + server[2] + "/chat";
  }

  private static String base(String path, String host)
  {
    String[] server = server();
    return server == null ? host : "http://" + server[0] + ":" + server[1] + "/" + path + "/";
  }

  private static String[] server()
  {
    String value = System.getProperty(SERVER_PROPERTY);
    return value == null ? null : value.split(":");
  }
}

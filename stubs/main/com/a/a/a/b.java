// Stand-in for the socket.io client library's client class (obfuscated com.a.a.a.b).
package com.a.a.a;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the chat server named by the URL: TCP, one JSON object per line, reporting to a
 * {@link d}.
 */
public class b {
	private final String url;
	final d listener;
	/** The current connection, replaced on every connect. */
	private volatile c connection = null;

	public b(String url, d listener) {
		this.url = url;
		this.listener = listener;
	}

	/** Connects; the listener hears a() once the server acknowledges, and b() when it ends. */
	public void a() throws IOException {
		URI uri = URI.create(url);
		c conn = new c(this, new Socket(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort()));
		connection = conn;
		conn.write("{\"type\":\"connect\",\"endpoint\":" + JSONObject.quote(uri.getPath()) + "}");
		Thread reader = new Thread(conn);
		reader.setDaemon(true);
		reader.start();
	}

	/** Emits an event; before the acknowledgement it throws NotYetConnectedException. */
	public void a(String event, JSONObject... args) throws IOException {
		c conn = connection;
		if (conn == null || !conn.acknowledged) {
			throw new NotYetConnectedException();
		}
		JSONArray array = new JSONArray();
		for (JSONObject arg : args) {
			array.put(arg);
		}
		conn.write("{\"type\":\"event\",\"name\":" + JSONObject.quote(event) + ",\"args\":" + array + "}");
	}

	/** Closes the connection; its reader then reports b() to the listener. */
	public void b() {
		c conn = connection;
		if (conn != null) {
			conn.close();
		}
	}
}

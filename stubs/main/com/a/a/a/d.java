// Stand-in for the socket.io client library's callback interface (obfuscated com.a.a.a.d).
package com.a.a.a;

import org.json.JSONObject;

/**
 * Callback for the events, messages and connection changes of a {@link b}.
 */
public interface d {
	/** An event with its arguments. */
	void a(String event, JSONObject... args);

	/** A plain text message. */
	void a(String message);

	/** A JSON message. */
	void a(JSONObject message);

	/** The server acknowledged the connection. */
	void a();

	/** The connection ended. */
	void b();
}

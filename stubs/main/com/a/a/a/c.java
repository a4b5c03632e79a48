// Part of the stand-in for the socket.io client library (obfuscated com.a.a.a).
package com.a.a.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One connection of a {@link b}. It writes frames and, on its own thread, reads the server's
 * frames and reports them to the listener.
 */
final class c implements Runnable {
	private final b client;
	private final Socket socket;
	private final Writer out;
	volatile boolean acknowledged = false;

	c(b client, Socket socket) throws IOException {
		this.client = client;
		this.socket = socket;
		this.out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
	}

	synchronized void write(String frame) throws IOException {
		out.write(frame + "\n");
		out.flush();
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	@Override
	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				handle(new JSONObject(line));
			}
		} catch (IOException e) {
			// the connection ended
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			acknowledged = false;
			close();
			client.listener.b();
		}
	}

	private void handle(JSONObject frame) throws JSONException {
		String type = frame.getString("type");
		if (type.equals("connect")) {
			acknowledged = true;
			client.listener.a();
		} else if (type.equals("event")) {
			JSONArray args = frame.getJSONArray("args");
			JSONObject[] objects = new JSONObject[args.length()];
			for (int i = 0; i < objects.length; i++) {
				objects[i] = args.getJSONObject(i);
			}
			client.listener.a(frame.getString("name"), objects);
		} else if (type.equals("message")) {
			client.listener.a(frame.getString("data"));
		} else if (type.equals("json")) {
			client.listener.a(frame.getJSONObject("data"));
		}
	}
}

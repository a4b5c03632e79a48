// Test stand-in for the chat server that the chat tab talks to, on 127.0.0.1.
package com.eltaza.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rooms of chat users on 127.0.0.1, spoken to by the socket client stand-in, one JSON object per
 * line.
 */
public final class ChatServer {
	/** Names shorter than this are refused with SHORT_USERNAME, and the connection is ended. */
	static final int MIN_NAME = 3;

	private final ServerSocket server;
	private final List<User> users = new ArrayList<User>();
	private final Map<String, String> banned = new HashMap<String, String>();
	private int nextId = 0;

	public ChatServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void start() {
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						User user = new User(server.accept());
						synchronized (ChatServer.this) {
							user.id = nextId++;
							users.add(user);
						}
						Thread t = new Thread(user);
						t.setDaemon(true);
						t.start();
					}
				} catch (IOException e) {
					// server closed
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void stop() throws IOException {
		server.close();
		drop();
	}

	/** A join under this name is answered with BANNED and the reason. */
	public synchronized void ban(String name, String reason) {
		banned.put(name, reason);
	}

	/** Closes every client connection, as a network drop would. */
	public synchronized void drop() {
		for (User user : users) {
			user.close();
		}
	}

	private synchronized void handle(User user, JSONObject frame) throws JSONException {
		if (frame.getString("type").equals("connect")) {
			user.send(new JSONObject().put("type", "connect"));
			return;
		}
		String name = frame.getString("name");
		JSONObject arg = frame.getJSONArray("args").optJSONObject(0);
		if (name.equals("join")) {
			String wanted = arg.getString("username");
			if (wanted.length() < MIN_NAME) {
				user.event("error", new JSONObject().put("error_code", "SHORT_USERNAME"));
				user.close();
			} else if (banned.containsKey(wanted)) {
				user.event("error", new JSONObject().put("error_code", "BANNED").put("reason_message", banned.get(wanted)));
			} else {
				String granted = wanted;
				for (int n = 2; taken(user, granted); n++) {
					granted = wanted + n;
				}
				user.name = granted;
				user.room = arg.getString("room");
				user.event("usernameis", new JSONObject().put("old_username", wanted).put("new_username", granted));
				broadcast(user.room, "join", new JSONObject().put("username", granted));
				broadcastUsers(user.room);
			}
		} else if (name.equals("sendchat") && user.room != null) {
			String text = arg.getString("message");
			JSONObject message = new JSONObject().put("username", user.name).put("data", text)
					.put("time", System.currentTimeMillis());
			broadcast(user.room, "updatechat", new JSONObject().put("messages", new JSONArray().put(message))
					.put("username", user.name).put("data", text));
		} else if (name.equals("quit")) {
			user.close();
		}
	}

	private boolean taken(User self, String name) {
		for (User user : users) {
			if (user != self && name.equals(user.name)) {
				return true;
			}
		}
		return false;
	}

	private synchronized void leave(User user) throws JSONException {
		users.remove(user);
		if (user.room != null) {
			broadcast(user.room, "part", new JSONObject().put("username", user.name));
			broadcastUsers(user.room);
		}
	}

	private void broadcast(String room, String event, JSONObject arg) throws JSONException {
		for (User user : users) {
			if (room.equals(user.room)) {
				user.event(event, arg);
			}
		}
	}

	private void broadcastUsers(String room) throws JSONException {
		JSONObject list = new JSONObject();
		for (User user : users) {
			if (room.equals(user.room)) {
				list.put(String.valueOf(user.id), new JSONObject().put("username", user.name));
			}
		}
		broadcast(room, "updateusers", list);
	}

	/** One connected client. */
	private final class User implements Runnable {
		private final Socket socket;
		private final Writer out;
		int id;
		String name;
		String room;

		User(Socket socket) throws IOException {
			this.socket = socket;
			this.out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
		}

		void event(String event, JSONObject arg) throws JSONException {
			send(new JSONObject().put("type", "event").put("name", event).put("args", new JSONArray().put(arg)));
		}

		void send(JSONObject frame) {
			try {
				out.write(frame + "\n");
				out.flush();
			} catch (IOException e) {
				// the reader notices the closed connection
			}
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
					handle(this, new JSONObject(line));
				}
			} catch (IOException e) {
				// connection closed
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				close();
				try {
					leave(this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

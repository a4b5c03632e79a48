/*
 * Passes a join event to the fragment's chatClient, with the saved chat username and the room
 * testroom. JSON and I/O failures are only printed. A NotYetConnectedException starts a
 * RetryJoinRunnable on a daemon thread for one more attempt.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONException;
import org.json.JSONObject;

final class JoinRoomRunnable implements Runnable {
	final ChatSocketListener socketListener;

	JoinRoomRunnable(final ChatSocketListener socketListener) {
		this.socketListener = socketListener;
	}

	@Override
	public final void run() {
		try {
			// fragment.preferences must already be loaded; ChatSocketListener reloads it before
			// starting this.
			this.socketListener.fragment.chatClient.a("join", 
					new JSONObject()
		    			.put("username", this.socketListener.fragment.preferences.getChatUsername())
		    			.put("room", "testroom"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NotYetConnectedException e) {
			// socket is still connecting, retry shortly
			final Thread retryThread = new Thread(new RetryJoinRunnable(
					this));
			retryThread.setDaemon(true);
			retryThread.start();
		}
	}
}

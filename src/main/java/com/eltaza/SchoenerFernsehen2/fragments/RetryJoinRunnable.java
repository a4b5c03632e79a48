/*
 * Makes one delayed attempt at the same join event as JoinRoomRunnable, with the same username and
 * room.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class RetryJoinRunnable implements Runnable {
	final JoinRoomRunnable joinRunnable;

	RetryJoinRunnable(final JoinRoomRunnable joinRunnable) {
		this.joinRunnable = joinRunnable;
	}

	@Override
	public final void run() {
		try {
			// The 500 ms pause gives the socket time to finish connecting. The username is read
			// after it, so it reflects the preferences at that moment.
			Thread.sleep(500);
			this.joinRunnable.socketListener.fragment.chatClient.a("join", 
					new JSONObject()
		    			.put("username", this.joinRunnable.socketListener.fragment.preferences.getChatUsername())
		    			.put("room", "testroom"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

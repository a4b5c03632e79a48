/*
 * Ends the chat session on a background thread: autoConnect is cleared first, then chatClient.a
 * gets "quit" with an empty JSON object.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

import org.json.JSONObject;

final class DisconnectRunnable implements Runnable {
	final ConnectButtonClickListener connectListener;

	DisconnectRunnable(ConnectButtonClickListener connectListener) {
		this.connectListener = connectListener;
	}

	public void run() {
		try {
			connectListener.chatFragment.autoConnect = false;
			connectListener.chatFragment.chatClient.a("quit", new JSONObject());
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The socket is closed even when "quit" could not be sent.
			connectListener.chatFragment.chatClient.b();
		}
	}
}

/*
 * Sends "quit" through chatClient.a and then clears autoConnect, but only while reconnecting is
 * true. If the call throws, autoConnect keeps its value.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import org.json.JSONObject;

final class QuitRunnable implements Runnable {
	final ChatFragment chatFragment;

	QuitRunnable(ChatFragment chatFragment) {
		this.chatFragment = chatFragment;
	}

	public void run() {
		try {
			if (chatFragment.reconnecting == true) {
				chatFragment.chatClient.a("quit", new JSONObject());
				chatFragment.autoConnect = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

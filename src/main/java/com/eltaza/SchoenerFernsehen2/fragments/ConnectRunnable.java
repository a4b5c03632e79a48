/*
 * Connects for ConnectReminderCallback.onAccept on a daemon thread and only prints an IOException.
 * Unlike ConnectAndEnableRunnable, it leaves autoConnect to its caller.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

final class ConnectRunnable implements Runnable {
	final ConnectReminderCallback reminderCallback;

	ConnectRunnable(ConnectReminderCallback reminderCallback) {
		this.reminderCallback = reminderCallback;
	}

	public void run() {
		try {
			reminderCallback.connectListener.chatFragment.chatClient.a();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

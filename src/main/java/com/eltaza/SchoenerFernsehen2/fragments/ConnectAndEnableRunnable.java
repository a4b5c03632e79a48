/*
 * Runs on the daemon thread that ConnectButtonClickListener starts for a named user. It sets
 * autoConnect before calling chatClient.a and only prints an IOException.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

final class ConnectAndEnableRunnable implements Runnable {
	final ConnectButtonClickListener connectListener;

	ConnectAndEnableRunnable(ConnectButtonClickListener connectListener) {
		this.connectListener = connectListener;
	}

	public void run() {
		try {
			connectListener.chatFragment.autoConnect = true;
			connectListener.chatFragment.chatClient.a();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Clears the chat input; SendButtonRunnable posts it to the UI thread after a successful send.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

final class ClearInputAfterButtonRunnable implements Runnable {
	final SendButtonRunnable sendRunnable;

	ClearInputAfterButtonRunnable(SendButtonRunnable sendRunnable) {
		this.sendRunnable = sendRunnable;
	}

	public void run() {
		sendRunnable.sendListener.chatFragment.messageInput.setText("");
	}
}

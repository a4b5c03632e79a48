/*
 * Clears the chat input; EnterSendRunnable posts it to the UI thread after an Enter-key send
 * succeeds.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

final class ClearInputRunnable implements Runnable {
	final EnterSendRunnable sendRunnable;

	ClearInputRunnable(EnterSendRunnable sendRunnable) {
		this.sendRunnable = sendRunnable;
	}

	public void run() {
		sendRunnable.keyListener.chatFragment.messageInput.setText("");
	}
}

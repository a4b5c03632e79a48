/*
 * Puts the chat controls into the disconnected state on the UI thread. The connect button is
 * enabled and labelled connect, sending and typing are disabled, and the connect overlay is shown.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.R;

final class DisconnectUiRunnable implements Runnable {
	final ChatSocketListener socketListener;


	DisconnectUiRunnable(final ChatSocketListener socketListener) {
		this.socketListener = socketListener;
	}

	@Override
	public final void run() {
		// Skips everything when connectButton is null; the other views are expected to be set
		// whenever it is.
		if (this.socketListener.fragment.connectButton != null) {
			this.socketListener.fragment.connectButton.setEnabled(true);
			this.socketListener.fragment.sendButton.setEnabled(false);
			this.socketListener.fragment.messageInput.setEnabled(false);
			this.socketListener.fragment.connectButton.setText(
					R.string.connect);
			this.socketListener.fragment.overlayConnectHolder.setVisibility(View.VISIBLE);
		}
	}
}

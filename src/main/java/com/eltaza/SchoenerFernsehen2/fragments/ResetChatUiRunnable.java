/*
 * Puts the chat controls into the connected state on the UI thread. The message list is emptied
 * and rebound to a new ChatAdapter, and input and buttons are enabled. The connect button is
 * relabelled disconnect and the overlay is hidden.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatAdapter;

final class ResetChatUiRunnable implements Runnable {
	final ChatSocketListener socketListener;


	ResetChatUiRunnable(final ChatSocketListener socketListener) {
		this.socketListener = socketListener;
	}

	@Override
	public final void run() {
		// There is no null check here, so the fragment's views must exist when this runs.
		this.socketListener.fragment.messages.clear();
		this.socketListener.fragment.connectButton.setEnabled(true);
		this.socketListener.fragment.sendButton.setEnabled(true);
		this.socketListener.fragment.messageInput.setEnabled(true);
		this.socketListener.fragment.setListAdapter(new ChatAdapter(this.socketListener.fragment.getActivity(), this.socketListener.fragment.messages));
		this.socketListener.fragment.connectButton.setText(R.string.disconnect);
		this.socketListener.fragment.overlayConnectHolder.setVisibility(View.GONE);
	}
}

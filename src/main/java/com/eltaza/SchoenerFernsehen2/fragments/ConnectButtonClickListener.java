/*
 * Toggles the chat connection from one button, picking the branch by comparing the button's text
 * with the connect and disconnect strings; other text only hides the overlay. Connecting reloads
 * AppPreferences. For the username "Anon" it shows a reminder dialog answered through
 * ConnectReminderCallback; otherwise ConnectAndEnableRunnable runs on a daemon thread.
 * Disconnecting runs DisconnectRunnable the same way.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

final class ConnectButtonClickListener implements View.OnClickListener {
	final ChatFragment chatFragment;

	ConnectButtonClickListener(ChatFragment chatFragment) {
		this.chatFragment = chatFragment;
	}

	public void onClick(final View v) {
		try {
			chatFragment.overlayConnectHolder.setVisibility(View.GONE);
			if (chatFragment.connectButton.getText().equals(chatFragment.getString(R.string.connect))) {
				chatFragment.preferences = AppPreferences.load(chatFragment.getActivity());
				if (chatFragment.preferences.getChatUsername().equals("Anon")) {
					ChatReminderDialogFragment
						.newInstance(new ConnectReminderCallback(this))
						.show(chatFragment.getFragmentManager(), ChatReminderDialogFragment.chatQuestionAction);
				} else {
					Thread t = new Thread(new ConnectAndEnableRunnable(this));
					t.setDaemon(true);
					t.start();
				}
			} else if (chatFragment.connectButton.getText().equals(chatFragment.getString(R.string.disconnect))) {
				// The button, send button and input are disabled before the thread starts, so they
				// take no clicks or typing during the disconnect.
				chatFragment.connectButton.setEnabled(false);
				chatFragment.sendButton.setEnabled(false);
				chatFragment.messageInput.setEnabled(false);
				Thread t = new Thread(new DisconnectRunnable(this));
				t.setDaemon(true);
				t.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

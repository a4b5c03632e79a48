/*
 * Send-button handler: with a chat client present and non-empty input, it sends through
 * SendButtonRunnable on a daemon thread and hides the soft keyboard. Otherwise the tap does
 * nothing.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendButtonClickListener implements View.OnClickListener {
	final ChatFragment chatFragment;

	SendButtonClickListener(ChatFragment chatFragment) {
		this.chatFragment = chatFragment;
	}

	public void onClick(View v) {
		if (chatFragment.chatClient != null) {
			if (chatFragment.messageInput.getText().length() > 0) {
				Thread t = new Thread(new SendButtonRunnable(this));
				t.setDaemon(true);
				t.start();

				// The keyboard is hidden at once, before the send finishes or fails.
				InputMethodManager imm = (InputMethodManager) chatFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(chatFragment.messageInput.getWindowToken(), 0);
			}
		}
	}
}

/*
 * Sends the chat message when Enter goes down in the input, mirroring SendButtonClickListener but
 * through EnterSendRunnable.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendOnKeyListener implements View.OnKeyListener {

	final ChatFragment chatFragment;

	SendOnKeyListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (chatFragment.chatClient != null) {
				// Only an exactly empty input is blocked; whitespace-only text is still sent.
				if (keyCode == KeyEvent.KEYCODE_ENTER && ! chatFragment.messageInput.getText().toString().equals("")) {

					Thread t = new Thread(new EnterSendRunnable(this));
					t.setDaemon(true);
					t.start();

					InputMethodManager imm = (InputMethodManager) chatFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(chatFragment.messageInput.getWindowToken(), 0);
					consumed = true;
				}
			}
		}
		// Returns true only for a handled Enter press. Other keys, key-up events, empty input or a
		// missing client return false, so the input handles them as usual.
		return consumed;
	}
}

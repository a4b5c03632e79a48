/*
 * Sends the chat input for the Enter-key path, on the daemon thread that SendOnKeyListener starts.
 * The send is a "sendchat" call whose JSON carries the text under "message". It mirrors
 * SendButtonRunnable and differs only in the runnable that clears the input.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.R;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONException;
import org.json.JSONObject;

final class EnterSendRunnable implements Runnable {
	final SendOnKeyListener keyListener;

	EnterSendRunnable(SendOnKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	public void run() {
		try {
			// The text is read when this thread runs, not when Enter was pressed, so anything
			// typed in between is sent too.
			keyListener.chatFragment.chatClient.a("sendchat", new JSONObject().put("message",
				 keyListener.chatFragment.messageInput.getText().toString()));
			 // The input is cleared only once the message went out.
			 keyListener.chatFragment.getActivity().runOnUiThread(new ClearInputRunnable(this));
		} catch (IOException e) {
			e.printStackTrace();
			// The notice is added with an empty username, and the unsent text stays in the input
			// because the clear step was skipped.
			keyListener.chatFragment.addMessage("", keyListener.chatFragment.getActivity().getString(R.string.chat_not_sent), 0);
		} catch (NotYetConnectedException e) {
			// The connection has dropped; the message stays in the input.
			keyListener.chatFragment.addMessage("", keyListener.chatFragment.getActivity().getString(R.string.chat_not_sent), 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

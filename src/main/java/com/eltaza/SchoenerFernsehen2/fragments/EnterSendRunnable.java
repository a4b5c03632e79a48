package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class EnterSendRunnable implements Runnable {
	final SendOnKeyListener keyListener;

	EnterSendRunnable(SendOnKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	/**
	 * Reads the input text on this worker thread at run time, not at key press.
	 */
	public void run() {
		try {
			keyListener.chatFragment.chatClient.a("sendchat", new JSONObject().put("message",
				 keyListener.chatFragment.messageInput.getText().toString()));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 // The input is cleared whether or not the send threw.
		 keyListener.chatFragment.getActivity().runOnUiThread(new ClearInputRunnable(this));
	}
}

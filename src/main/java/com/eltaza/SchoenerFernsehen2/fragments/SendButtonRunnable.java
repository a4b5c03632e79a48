package com.eltaza.SchoenerFernsehen2.fragments;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class SendButtonRunnable implements Runnable {
	final SendButtonClickListener sendListener;

	SendButtonRunnable(SendButtonClickListener sendListener) {
		this.sendListener = sendListener;
	}

	/**
	 * The message text is read when this runs, not at click time.
	 */
	public void run() {
		try {
			sendListener.chatFragment.chatClient.a("sendchat", new JSONObject().put("message",
				sendListener.chatFragment.messageInput.getText().toString()));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The input is cleared even when sending failed.
		sendListener.chatFragment.getActivity().runOnUiThread(new ClearInputAfterButtonRunnable(this));
	}
}

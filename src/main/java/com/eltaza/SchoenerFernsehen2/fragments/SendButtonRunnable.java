/*
 * Sends the chat input for the send-button path on a daemon thread, as a "sendchat" call carrying
 * the text under "message". After a successful send it posts ClearInputAfterButtonRunnable to the
 * UI thread.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.R;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONException;
import org.json.JSONObject;

final class SendButtonRunnable implements Runnable {
	final SendButtonClickListener sendListener;

	SendButtonRunnable(SendButtonClickListener sendListener) {
		this.sendListener = sendListener;
	}

	public void run() {
		try {
			sendListener.chatFragment.chatClient.a("sendchat", new JSONObject().put("message",
				sendListener.chatFragment.messageInput.getText().toString()));
			// The input is cleared only once the message went out.
			sendListener.chatFragment.getActivity().runOnUiThread(new ClearInputAfterButtonRunnable(this));
		} catch (IOException e) {
			e.printStackTrace();
			// The notice is added with an empty username. Because the clear step was skipped, the
			// unsent text stays in the input for another try.
			sendListener.chatFragment.addMessage("", sendListener.chatFragment.getActivity().getString(R.string.chat_not_sent), 0);
		} catch (NotYetConnectedException e) {
			// The connection has dropped; the message stays in the input.
			sendListener.chatFragment.addMessage("", sendListener.chatFragment.getActivity().getString(R.string.chat_not_sent), 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

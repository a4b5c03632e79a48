package com.eltaza.SchoenerFernsehen2;

import android.view.View;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send button: passes the input text as "sendchat" and clears the field once it was sent; a failed send keeps it.
 */
final class ChatSendClickListener implements View.OnClickListener {
    final WebSocketActivity activity;

    ChatSendClickListener(WebSocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.client.a("sendchat", new JSONObject().put("message",
                    activity.inputView.getText().toString()));
            activity.inputView.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            activity.appendLog(activity.getString(R.string.chat_not_sent));
        } catch (NotYetConnectedException e) {
            // Not connected (yet): the text stays for another try.
            activity.appendLog(activity.getString(R.string.chat_not_sent));
        }
    }
}

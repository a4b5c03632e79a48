package com.eltaza.SchoenerFernsehen2;

import android.view.View;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send button: passes the input text as "sendchat" and clears the field once it was sent.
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
        }
    }
}

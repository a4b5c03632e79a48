package com.eltaza.SchoenerFernsehen2;

import android.view.KeyEvent;
import android.view.View;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the input text when Enter is released, then clears the field; a failed send keeps it.
 */
final class ChatEnterKeyListener implements View.OnKeyListener {
    final WebSocketActivity activity;

    ChatEnterKeyListener(WebSocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_UP, so one press sends once, not on both down and up.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                activity.client.a("sendchat", new JSONObject().put("message",
                        activity.inputView.getText().toString()));
                // Cleared only once sent, so a failed send keeps the text.
                activity.inputView.setText("");
            } catch (IOException e) {
                e.printStackTrace();
                activity.appendLog(activity.getString(R.string.chat_not_sent));
            } catch (NotYetConnectedException e) {
                // Not connected (yet): the text stays for another try.
                activity.appendLog(activity.getString(R.string.chat_not_sent));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        // Other keys are left for the view to handle.
        return false;
    }
}

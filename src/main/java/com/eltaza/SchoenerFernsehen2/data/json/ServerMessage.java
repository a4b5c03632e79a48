/*
 * Built through fromJson, which copies the message string into text; getText returns it unchanged.
 */
package com.eltaza.SchoenerFernsehen2.data.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the server, shown to the user; read from {"message": text, "time": epoch seconds}.
 */
public final class ServerMessage {
    private String text;

    public static ServerMessage fromJson(JSONObject json) throws JSONException {
        ServerMessage message = new ServerMessage();
        // getString throws JSONException when message is missing, so a malformed entry fails
        // instead of yielding empty text.
        message.text = json.getString("message");
        return message;
    }

    public String getText() {
        return text;
    }
}

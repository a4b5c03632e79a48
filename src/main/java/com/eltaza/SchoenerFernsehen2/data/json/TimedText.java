package com.eltaza.SchoenerFernsehen2.data.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the server, shown to the user; read from {"message": text, "time": epoch seconds}.
 */
public final class TimedText {
    private String text;

    public static TimedText fromJson(JSONObject json) throws JSONException {
        TimedText timedText = new TimedText();
        timedText.text = json.getString("message");
        return timedText;
    }

    public String getText() {
        return text;
    }
}

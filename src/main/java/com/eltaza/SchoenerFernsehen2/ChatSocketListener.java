/*
 * Socket event listener that turns chat traffic into lines of the activity's log. Named events are
 * handled once per JSON argument: chat updates, joins and parts become readable lines, user list
 * updates are dropped and any other event is logged raw. Once the connection is up, it joins a
 * fixed room under a fixed user name through the activity's client.
 */
package com.eltaza.SchoenerFernsehen2;

import com.a.a.a.d;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatSocketListener implements d {
    final WebSocketActivity activity;

    ChatSocketListener(WebSocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String event, JSONObject... args) {
        // Each argument is handled on its own, so an event with no arguments logs nothing at all.
        for (JSONObject json : args) {
            if (event.equals("updatechat")) {
                try {
                    // json.get throws JSONException when a key is absent; the line is then skipped
                    // and only the stack trace is printed.
                    activity.appendLog(json.get("username") + ": "
                            + json.get("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (event.equals("updateusers")) {
                // User list updates are not shown
            } else if (event.equals("join")) {
                try {
                    activity.appendLog(json.get("username") + " joined the room.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (event.equals("part")) {
                try {
                    activity.appendLog(json.get("username") + " left the room.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Fallback for unknown events, e.g. event "x" with {"a":1} logs x {"a":1}.
                activity.appendLog(event + " " + json.toString());
            }
        }
    }

    @Override
    public void a(String message) {
        activity.appendLog("onMessage: " + message);
    }

    @Override
    public void a(JSONObject message) {
        activity.appendLog("onMessage: " + message.toString());
    }

    @Override
    public void a() {
        activity.appendLog("Connection established");
        // Join is sent as soon as the connection is established; a JSON or IO failure is only
        // printed and no retry follows.
        try {
            activity.client.a("join",
                    new JSONObject().put("username", "testuser").put("room",
                            "testroom"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b() {
        activity.appendLog("Connection terminated.");
    }
}

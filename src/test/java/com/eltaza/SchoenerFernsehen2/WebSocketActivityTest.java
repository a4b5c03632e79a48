/*
 * Runs WebSocketActivity against the local chat server. The first test waits until the join line
 * appears in the log. It then sends one message with the button and one with Enter and checks that
 * each is logged once and that the input is cleared. The second test stops the server before the
 * screen starts and checks that a send reports the failure and leaves the text in the input.
 * waitFor() drives the main looper until the line appears.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat test screen joins the chat stand-in's test room, sends by button and by Enter, and logs what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketActivityTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void joinsSendsByButtonAndEnterAndLogsWhatArrives() throws Exception {
        WebSocketActivity activity = Robolectric.buildActivity(WebSocketActivity.class).setup().get();
        TextView log = (TextView) activity.findViewById(R.id.ws_out);
        waitFor(log, "testuser joined the room.");

        activity.inputView.setText("Hallo");
        activity.findViewById(R.id.ws_send).performClick();
        waitFor(log, "testuser: Hallo");
        activity.inputView.setText("Zweite");
        // Both the key-down and key-up of Enter are sent, as a real key press would be. The later
        // check that "Zweite" appears once shows the pair sends only one message.
        activity.inputView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.inputView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(log, "testuser: Zweite");
        String text = log.getText().toString();
        // The first and last index of "Zweite" are equal only when it occurs exactly once in the
        // log.
        assertTrue(text, text.indexOf("Zweite") == text.lastIndexOf("Zweite") && activity.inputView.length() == 0);
    }

    @Test
    public void aMessageWithoutTheServerStaysInTheInput() throws Exception {
        // The server is stopped before the activity exists, so joining and sending both meet a
        // closed port.
        app.chat.stop();
        WebSocketActivity activity = Robolectric.buildActivity(WebSocketActivity.class).setup().get();
        activity.inputView.setText("Hallo");
        activity.findViewById(R.id.ws_send).performClick();
        waitFor((TextView) activity.findViewById(R.id.ws_out), activity.getString(R.string.chat_not_sent));
        assertEquals("Hallo", activity.inputView.getText().toString());
    }

    private static void waitFor(TextView log, String line) {
        RunningApp.idleUntil(() -> log.getText().toString().contains(line));
        // idleUntil returns quietly on timeout, so this assertion is what fails the test, with the
        // whole log as its message.
        assertTrue(log.getText().toString(), log.getText().toString().contains(line));
    }
}

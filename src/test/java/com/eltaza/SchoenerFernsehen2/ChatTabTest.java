/*
 * Robolectric tests of the chat tab against the chat server that RunningApp offers as app.chat,
 * which can ban a name, drop a connection or stop. Peer, a second client that implements d, plays
 * another user called zoe in testroom, so joins, leaves and messages can be watched from both
 * sides. The tests wait on the main looper until the chat list shows a given line. The settings
 * round trip runs a separate SettingsActivity while the main screen is stopped, then delivers its
 * result.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.a.a.a.b;
import com.a.a.a.d;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatMessage;
import com.eltaza.net.ApiConstants;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chat tab of the main screen: a new user is reminded of the name, sets it in the settings, joins, sees others come and go, mentions with Enter; a message the dropped connection could not take stays in the input. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ChatTabTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * Set by nameInSettings or joinAsAnon; every helper and check reads it.
     */
    private SchoenerFernsehenActivity activity;

    @Test
    public void newUserJoinsAfterTheReminderAndMentionsWithEnter() throws Exception {
        // the remote's keys are given out, but the chat input keeps its own Enter, after the return from settings too
        nameInSettings("max");
        // Tapped again now that a name is stored.
        activity.findViewById(R.id.chat_connect).performClick();
        await(activity.getString(R.string.joined_as_x, "max"));

        Peer zoe = new Peer();
        zoe.client.a();
        // Once zoe's join has arrived, the mention list has a user to offer.
        await(activity.getString(R.string.x_joined_room, "zoe"));
        EditText input = (EditText) activity.findViewById(R.id.chat_message);
        // Typing @z brings up the suggestions, and the first button completes the mention so that
        // the sent line reads "@zoe: hallo".
        input.append("@z");
        ((LinearLayout) activity.findViewById(R.id.chat_autocomplete)).getChildAt(0).performClick();
        input.append("hallo");
        // Enter on the input sends the line, which zoe's updatechat handler puts on her queue.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits up to 5 s for the peer to hear the line, then checks that it also shows in the
        // app.
        assertEquals("@zoe: hallo", zoe.heard.poll(5, TimeUnit.SECONDS));
        await("@zoe: hallo");

        zoe.client.b();
        // zoe leaving adds a left-room line.
        await(activity.getString(R.string.x_left_room, "zoe"));
    }

    /**
     * Starts the main screen, opens the chat tab and taps Connect; the name reminder leads to the settings, where
     * the name is set, and Back returns to the chat.
     */
    private void nameInSettings(String nickname) {
        ActivityController<SchoenerFernsehenActivity> controller = RunningApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class));
        activity = controller.get();
        // 3 s of looper time lets the start-up work finish before the tab switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // DPAD_RIGHT moves from the first tab to the chat tab.
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Chat", activity.getTitle());
        activity.findViewById(R.id.chat_connect).performClick();
        RunningApp.idle();
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.chat_name_reminder), shadowOf(reminder).getTitle().toString());
        // The reminder's positive button starts the settings screen.
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The main screen is paused and stopped as if it were covered, and the settings screen is
        // built separately because Robolectric does not launch started activities.
        controller.pause().stop();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        RunningApp.idle();
        // Tapping the row opens the EditTextPreference dialog, and its OK button stores the name.
        SettingsTest.tap(screen.getListView(), "com.eltaza.SchoenerFernsehen2.prefs.chat.username");
        EditTextPreference name = (EditTextPreference) screen.findPreference("com.eltaza.SchoenerFernsehen2.prefs.chat.username");
        name.getEditText().setText(nickname);
        ((AlertDialog) name.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        // Restart, result and resume follow the order of coming back from settings with Back,
        // which reports RESULT_CANCELED.
        controller.restart();
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        controller.resume();
    }

    /** Runs the main looper until the chat shows a line with this text. */
    private void await(String text) {
        RunningApp.idleUntil(() -> lines(text) > 0);
        // The assert names the missing line if the wait ended without it.
        assertTrue("no chat line " + text, lines(text) > 0);
    }

    @Test
    public void tooShortANameIsRefusedAndTheTabShowsItIsDisconnected() throws Exception {
        // A two-letter name is refused by the server with small_username, after which the
        // connection is closed.
        nameInSettings("ab");
        activity.findViewById(R.id.chat_connect).performClick();
        await(activity.getString(R.string.small_username));
        await(activity.getString(R.string.conn_terminated));
        RunningApp.idle();
        // After the close, the button reads Connect again and the input is disabled.
        assertEquals(activity.getString(R.string.connect), ((Button) activity.findViewById(R.id.chat_connect)).getText());
        assertFalse(activity.findViewById(R.id.chat_message).isEnabled());
    }

    /** Another user, who joins the room as zoe once connected and keeps the chat texts heard. */
    private static final class Peer implements d {
        /**
         * Built with ApiConstants.chat() and this object as its callback target.
         */
        final b client = new b(ApiConstants.chat(), this);
        /**
         * A blocking queue lets the test wait, with a timeout, for what zoe hears.
         */
        final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();

        /**
         * Only updatechat events are kept, each as the data field of its first argument; all other
         * events are ignored.
         */
        public void a(String event, JSONObject... args) {
            if (event.equals("updatechat")) {
                heard.add(args[0].optString("data"));
            }
        }

        public void a(String message) {
        }

        public void a(JSONObject message) {
        }

        public void a() {
            try {
                // Joins testroom as zoe; both checked exceptions are rethrown unchecked, since
                // this method declares none.
                client.a("join", new JSONObject().put("username", "zoe").put("room", "testroom"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void b() {
        }
    }

    @Test
    public void mentionsOfferTheRoomsUsersSorted() throws Exception {
        // zoe is in the room before Anon joins, so the app has to learn about her from the room
        // itself.
        Peer zoe = new Peer();
        zoe.client.a();
        joinAsAnon();
        await(activity.getString(R.string.joined_as_x, "Anon"));
        // zoe's message shows that her presence has reached the app before the @ is typed.
        zoe.client.a("sendchat", new JSONObject().put("message", "hi"));
        await("hi");
        ((EditText) activity.findViewById(R.id.chat_message)).append("@");
        LinearLayout offered = (LinearLayout) activity.findViewById(R.id.chat_autocomplete);
        assertEquals(2, offered.getChildCount());
        assertEquals("Anon", ((Button) offered.getChildAt(0)).getText().toString());
        assertEquals("zoe", ((Button) offered.getChildAt(1)).getText().toString());
    }

    @Test
    public void aBannedNameIsToldWhyAndStaysDisconnected() throws Exception {
        // The server bans Anon for spam before the join, so the join is refused with that reason.
        app.chat.ban("Anon", "spam");
        joinAsAnon();
        await(activity.getString(R.string.banned_for_x, "spam"));
        await(activity.getString(R.string.conn_terminated));
        assertEquals(activity.getString(R.string.connect),
                ((Button) activity.findViewById(R.id.chat_connect)).getText().toString());
    }

    @Test
    public void aDroppedConnectionJoinsAgain() throws Exception {
        joinAsAnon();
        String joined = activity.getString(R.string.joined_as_x, "Anon");
        await(joined);
        ((EditText) activity.findViewById(R.id.chat_message)).append("hallo");
        activity.findViewById(R.id.chat_send).performClick();
        await("hallo");
        // The drop comes from the server side with no user action, so reconnecting is up to the
        // app.
        app.chat.drop();
        // the new connection starts a fresh history
        RunningApp.idleUntil(() -> lines("hallo") == 0);
        assertEquals(0, lines("hallo"));
        await(joined);
    }

    @Test
    public void aMessageThatCouldNotBeSentStaysInTheInputAndIsReported() throws Exception {
        joinAsAnon();
        await(activity.getString(R.string.x_joined_room, "Anon"));
        EditText input = (EditText) activity.findViewById(R.id.chat_message);
        input.append("hallo");
        // Stopping the server leaves the app with no connection that could take the message.
        app.chat.stop();
        // the drop reaches the app at once; Send is tapped before the tab shows it
        Thread.sleep(500);
        // Send finds no connection, so the text stays in the input and chat_not_sent is shown.
        activity.findViewById(R.id.chat_send).performClick();
        await(activity.getString(R.string.chat_not_sent));
        assertEquals("hallo", input.getText().toString());
    }

    /** Starts the main screen, opens the chat tab and connects under the default name, past the reminder. */
    private void joinAsAnon() {
        activity = app.startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainTabsTest.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        activity.findViewById(R.id.chat_connect).performClick();
        RunningApp.idle();
        // The negative button skips the name reminder and connects under the default name, Anon.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    /** How many chat lines show this text. */
    private int lines(String text) {
        // Counts over the chat fragment's adapter rather than its views, so lines scrolled out of
        // view count too.
        ListAdapter lines = activity.chatFragment.getListAdapter();
        int count = 0;
        for (int j = 0; j < lines.getCount(); j++) {
            // An exact match on the message text, so a longer line that contains the text does not
            // count.
            if (text.equals(((ChatMessage) lines.getItem(j)).getMessage())) {
                count++;
            }
        }
        return count;
    }
}

package com.eltaza.SchoenerFernsehen2.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.a.a.a.b;
import com.a.a.a.d;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatMessage;
import com.eltaza.net.ApiConstants;
import com.eltaza.stub.ChatServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private ChatServer server;
    private SherlockFragmentActivity activity;
    private ChatFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer();
        server.start();
        server.ban("evil", "spam");
        System.setProperty(ApiConstants.SERVER_PROPERTY, "127.0.0.1:1:" + server.getPort());
        activity = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
    }

    @Test
    public void takenNameIsChangedAndMessagesGoBothWays() throws Exception {
        Peer zoe = new Peer("zoe");
        join("zoe");
        await(activity.getString(R.string.wanted_x_got_y, "zoe", "zoe2"));
        Peer adam = new Peer("adam");
        adam.client.a("sendchat", new JSONObject().put("message", "hi"));
        await("hi");

        // users arrive as zoe, zoe2, adam; mentions offer them sorted
        fragment.messageInput.setText("");
        fragment.messageInput.append("@");
        assertEquals(3, fragment.autocompleteHolder.getChildCount());
        assertEquals("adam", ((Button) fragment.autocompleteHolder.getChildAt(0)).getText().toString());
        assertEquals("zoe2", ((Button) fragment.autocompleteHolder.getChildAt(2)).getText().toString());

        fragment.messageInput.setText("hallo");
        fragment.sendButton.performClick();
        await("hallo");
        assertEquals("hi", zoe.next("updatechat").getString("data"));
        JSONObject sent = zoe.next("updatechat");
        assertEquals("zoe2: hallo", sent.getString("username") + ": " + sent.getString("data"));
    }

    @Test
    public void reconnectsAndRejoinsAfterDrop() throws Exception {
        join("zoe");
        String joined = activity.getString(R.string.joined_as_x, "zoe");
        await(joined);
        fragment.messages.clear();
        server.drop();
        await(joined);
    }

    @Test
    public void shortNameIsRefusedWithoutReconnecting() throws Exception {
        join("ab");
        await(activity.getString(R.string.small_username));
        assertFalse(fragment.autoConnect);
    }

    @Test
    public void bannedNameIsDisconnected() throws Exception {
        join("evil");
        await(activity.getString(R.string.banned_for_x, "spam"));
        await(activity.getString(R.string.conn_terminated));
        assertEquals(activity.getString(R.string.connect), fragment.connectButton.getText().toString());
    }

    /** Adds the chat fragment, which joins with this name at once. */
    private void join(String name) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("com.eltaza.SchoenerFernsehen2.prefs.chat.username", name)
                .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.chat.auto_join", true).commit();
        fragment = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    /** Runs the main looper until a chat line with this text shows. */
    private void await(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ChatMessage message : fragment.messages) {
                if (text.equals(message.getMessage())) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        fail("no chat line " + text);
    }

    /** A second chat user, joined to the fragment's room. */
    private final class Peer implements d {
        final b client;
        private final BlockingQueue<JSONObject> events = new LinkedBlockingQueue<JSONObject>();

        Peer(String name) throws Exception {
            client = new b(ApiConstants.chat(), this);
            client.a();
            next("connect");
            client.a("join", new JSONObject().put("username", name).put("room", "testroom"));
            next("updateusers");
        }

        /** Waits for the next event of this name and returns its argument. */
        JSONObject next(String name) throws Exception {
            JSONObject event;
            do {
                event = events.poll(5, TimeUnit.SECONDS);
            } while (!event.getString("name").equals(name));
            return event.getJSONObject("args");
        }

        public void a(String event, JSONObject... args) {
            try {
                events.add(new JSONObject().put("name", event).put("args", args[0]));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void a(String message) {
        }

        public void a(JSONObject message) {
        }

        public void a() {
            a("connect", new JSONObject());
        }

        public void b() {
        }
    }
}

/*
 * Tests ApiClient's channel list against the local ApiServer, which setUp starts on a free port
 * and names through the ApiConstants server system property. tearDown stops the server and clears
 * the property. AsyncTask work runs inline through the overridden executor, and idle() drains the
 * main looper, so each load has reported to the Recorder by the time an assertion runs. Custom
 * channels are read from the Services store under the CUSTOM key.
 */
package com.eltaza.SchoenerFernsehen2.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.ChannelList;
import com.eltaza.SchoenerFernsehen2.tasks.EmptyCacheSource;
import com.eltaza.SchoenerFernsehen2.tasks.ItemsListener;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.settings.Services;
import com.eltaza.stub.ApiServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String CUSTOM = "com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE";
    private ApiServer server;
    private SherlockFragmentActivity activity;
    private ApiClient api;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        server.start();
        // Points the client at the local server; tearDown clears the property so later tests don't
        // inherit it.
        System.setProperty(ApiConstants.SERVER_PROPERTY, "127.0.0.1:" + server.getPort() + ":1");
        // Background work runs on the calling thread, so no other thread races the assertions;
        // results posted to the main looper still need idle().
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        activity = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        api = ApiClient.getInstance(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelListMergesCustomChannels() {
        // Two custom channels are stored before the first load, and one of them has the same name
        // as a server channel.
        Services.getInstance(activity).putString(CUSTOM, "[{\"name\":\"Arte\",\"stream\":\"http://127.0.0.1/arte.f4m\",\"timestamp\":1},"
                + "{\"name\":\"Mein Sender\",\"stream\":\"http://127.0.0.1/mein.f4m\",\"timestamp\":1}]");
        // The first load gets an empty 200 answer, so the list holds only the two stored custom
        // channels.
        server.answerNext(200);
        api.loadChannelList(false, recorder);
        idle();
        assertEquals("[Arte, Mein Sender]", recorder.items.toString());

        // The second load reaches the server's three channels. The custom channel with a matching
        // name takes that channel's slot, and the other is appended, giving four. The calls show
        // start, done and items for each load, and never success or failure.
        api.loadChannelList(false, recorder);
        idle();
        assertEquals("start done items start done items", recorder.calls);
        assertEquals("[Das Erste, Arte, Kanal S\u00fcd, Mein Sender]", recorder.items.toString());
        // The merged entry keeps the stream URL from the stored custom channel.
        assertEquals("http://127.0.0.1/arte.f4m", ((Channel) recorder.items.get(1)).getStreamUrl());
    }

    /** Records the callbacks of a task. */
    static final class Recorder implements ItemsListener {
        /**
         * Callback names joined by single spaces; trim drops the leading space before the first
         * name.
         */
        String calls = "";
        /**
         * Only the list from the latest onItems call is kept.
         */
        ArrayList items;

        private void call(String name) {
            calls = (calls + " " + name).trim();
        }

        @Override public void onStart() { call("start"); }
        @Override public void onSuccess() { call("success"); }
        @Override public void onFailure() { call("failure"); }
        @Override public void onDone() { call("done"); }
        @Override public void onEmpty() { call("empty"); }

        @Override
        public void onItems(ArrayList items) {
            call("items");
            this.items = items;
        }

    }
}

package com.eltaza.SchoenerFernsehen2.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.net.ApiConstants;
import com.eltaza.otractivity.util.ActivityUtils;
import com.eltaza.stub.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {
    private ApiServer server;
    private ChannelListFragment fragment;
    private final ArrayList<Channel> played = new ArrayList<Channel>();

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        server.start();
        System.setProperty(ApiConstants.SERVER_PROPERTY, "127.0.0.1:" + server.getPort() + ":1");
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        SherlockFragmentActivity activity = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        ActivityUtils.saveIntPref(activity, ManageChannelDialogFragment.SORTING_PREF_KEY, SortOrder.COUNTRY.ordinal());
        activity.setContentView(R.layout.inc_overlays);
        fragment = new ChannelListFragment();
        fragment.setChannelListener(new ChannelListCallback() {
            public void onWishlistChanged(ArrayList wishlist) {
            }

            public void onChannelSelected(Channel channel) {
                played.add(channel);
            }

            public void onRefresh() {
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
    }

    @Test
    public void listsChannelsInChosenOrderAndPlaysTappedOne() {
        ArrayList<String> names = new ArrayList<String>();
        for (Channel channel : fragment.getChannels()) {
            names.add(channel.getChannelName());
        }
        // country (de, de, fr), then name
        assertEquals(Arrays.asList("Das Erste", "Kanal S\u00fcd", "Arte"), names);

        fragment.getListView().performItemClick(null, 2, 2);
        assertEquals("Arte", played.get(0).getChannelName());
    }

    @Test
    public void countsDownRemainingMinutesOncePerMinute() {
        Channel channel = fragment.getChannels().get(0);
        int before = channel.getRemainingMinutes();
        // the first tick comes 5 s after the next full minute
        for (int i = 0; i < 66 && channel.getRemainingMinutes() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        assertEquals(before - 1, channel.getRemainingMinutes());
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals(before - 2, channel.getRemainingMinutes());
    }
}

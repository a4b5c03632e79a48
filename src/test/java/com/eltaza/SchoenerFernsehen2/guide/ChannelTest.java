package com.eltaza.SchoenerFernsehen2.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void fromJsonWithEpgKeepsTheCurrentProgramme() throws Exception {
        long end = System.currentTimeMillis() / 1000 + 630;
        Channel channel = Channel.fromJson(null, new JSONObject().put("channelname", "Eins").put("groupspec", "G1")
                .put("viewer", "12").put("has_epg", 1).put("currenttitle", "News").put("start", end - 1800).put("end", end));

        assertTrue(channel.hasEpg());
        assertEquals("News", channel.getInfo().getTitle());
        assertEquals(end * 1000, channel.getInfo().getEndMillis());
        assertEquals(11, channel.getRemainingMinutes());
        assertEquals("G1", channel.getCurrentTitle());
        assertNull(channel.getGroupSpec());
        assertEquals(12, channel.getViewers());
    }

    @Test
    public void fromJsonWithoutEpgHasNoProgramme() throws Exception {
        Channel channel = Channel.fromJson(null, new JSONObject().put("channelname", "Zwei").put("groupspec", "G2")
                .put("has_epg", 0).put("currenttitle", "News"));

        assertFalse(channel.hasEpg());
        assertNull(channel.getInfo());
        assertEquals("G2", channel.getCurrentTitle());
    }

    @Test
    public void loadShowsKeepsOnlyUpcomingShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Channel channel = Channel.fromJson(activity, new JSONObject().put("channelname", "Eins"));
        long now = System.currentTimeMillis() / 1000;
        channel.loadShows(new JSONObject().put("otr", new JSONArray()
                .put(new JSONObject().put("title", "Over").put("start", now - 3600).put("end", now))
                .put(new JSONObject().put("title", "Later").put("start", now + 3600).put("end", now + 7200))));

        assertEquals(1, channel.getShows().size());
        Recording show = (Recording) channel.getShows().get(0);
        assertEquals("Later", show.getTitle());
        assertSame(channel, show.getChannel());
    }
}

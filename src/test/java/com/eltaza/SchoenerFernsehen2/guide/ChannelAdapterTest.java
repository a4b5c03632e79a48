/*
 * Builds two channels with Channel.fromJson, one with EPG data and one with only a name, and
 * checks the texts that ChannelAdapter.getView puts into each row.
 */
package com.eltaza.SchoenerFernsehen2.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheProgrammeOnlyForEpgChannels() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The show ends 630 seconds (10.5 minutes) from now. The row shows 11m, so the partial
        // minute is not dropped.
        long end = System.currentTimeMillis() / 1000 + 630;
        ArrayList<Channel> channels = new ArrayList<Channel>();
        channels.add(Channel.fromJson(activity, new JSONObject().put("channelname", "Eins").put("has_epg", 1)
                .put("currenttitle", "News").put("start", end - 1800).put("end", end)));
        // A channel without has_epg, whose row is expected to show an empty time left.
        channels.add(Channel.fromJson(activity, new JSONObject().put("channelname", "Zwei")));
        ChannelAdapter adapter = new ChannelAdapter(activity, channels);
        ListView list = new ListView(activity);

        // A null convertView makes the adapter build a fresh row for each position.
        View epgRow = adapter.getView(0, null, list);
        View plainRow = adapter.getView(1, null, list);

        assertEquals("Eins", text(epgRow, R.id.channel_name));
        assertEquals("News", text(epgRow, R.id.program_title));
        assertEquals("11m", text(epgRow, R.id.time_left));
        assertEquals("Zwei", text(plainRow, R.id.channel_name));
        assertEquals("", text(plainRow, R.id.time_left));
    }
}

package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.ChannelList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {

    @Test
    public void removeButtonReportsTheRowAndChannelName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelList list = ChannelList.parse("[{\"name\":\"Eins\",\"stream\":\"s1\",\"timestamp\":1},"
                + "{\"name\":\"Zwei\",\"stream\":\"s2\",\"timestamp\":2}]");
        final StringBuilder removed = new StringBuilder();
        ChannelAdapter adapter = new ChannelAdapter(activity, list.getChannels(), new ChannelActionListener() {
            public void onItemAction(int dataPosition, Object item) {
                removed.append(dataPosition).append(item);
            }
        });

        View row = adapter.getView(1, null, new ListView(activity));
        row.findViewById(R.id.removeChannelItem).performClick();

        assertEquals("Zwei", ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
        assertEquals("1Zwei", removed.toString());
    }
}

package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageChannelsAdapterTest {

    @Test
    public void tappingTheNameSwitchesTheChannelOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelToggle toggle = new ChannelToggle("Eins");
        ArrayList<ChannelToggle> toggles = new ArrayList<ChannelToggle>();
        toggles.add(toggle);
        final ChannelToggle[] checked = new ChannelToggle[1];
        ManageChannelsAdapter adapter = new ManageChannelsAdapter(activity, toggles, new ChannelCheckListener() {
            public void onChannelChecked(ChannelToggle channelToggle) {
                checked[0] = channelToggle;
            }
        });

        View row = adapter.getView(0, null, new ListView(activity));
        row.findViewById(R.id.channel_name).performClick();

        assertFalse(((CheckBox) row.findViewById(R.id.checkChannelItem)).isChecked());
        assertFalse(toggle.isEnabled());
        assertSame(toggle, checked[0]);
    }
}

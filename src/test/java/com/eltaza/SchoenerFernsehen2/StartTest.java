package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher's checks pass for a new user, the main screen lists the stand-in's channels, the first
 * one is selected and played. Run alone (README, "Start") it leaves a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class StartTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void launcherLeadsToTheChannelsAndPlaysTheFirst() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SchoenerFernsehenActivity.class.getName(), main.getComponent().getClassName());

        SchoenerFernsehenActivity activity = Robolectric.buildActivity(SchoenerFernsehenActivity.class, main)
                .setup().get();
        ListView list = RunningApp.channelList(activity);
        RunningApp.idleUntil(list, 3);
        assertEquals(3, list.getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        RunningApp.idle();
        assertEquals("Das Erste", activity.currentChannel.getChannelName());
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("groupspec=daserste"));

        activity.pager.setCurrentItem(0);
        ListView guide = activity.epgFragment.getListView();
        RunningApp.idleUntil(guide, 2);
        assertEquals(2, guide.getCount());
        assertEquals("Tatort", ((TextView) guide.getAdapter().getView(0, null, guide).findViewById(R.id.program_title))
                .getText().toString());

        RunningApp.screenshot(activity, "target/start.png");
    }
}

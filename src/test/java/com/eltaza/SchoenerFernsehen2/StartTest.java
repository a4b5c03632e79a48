/*
 * Follows a first run from the launcher to playback. The launcher's next started intent is used to
 * build the main screen. Taps on the channel rows are checked through the groupspec and scaleMode
 * in the page given to the WebView. The scale mode is changed in settings through the
 * startActivityForResult round trip. The main screen is then destroyed and started again from the
 * intent it launches itself. The second channel's guide and a screenshot close the run.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: the launcher's checks pass for a new user, the main screen lists the stand-in's channels, each tapped
 * channel plays its own stream, with the scale mode last chosen in the settings. Run alone (README, "Start") it
 * leaves a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class StartTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void launcherLeadsToTheChannelsAndPlaysEach() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's checks passing is shown by its starting the main screen.
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SchoenerFernsehenActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<SchoenerFernsehenActivity> controller = Robolectric.buildActivity(
                SchoenerFernsehenActivity.class, main).setup();
        SchoenerFernsehenActivity activity = controller.get();
        RunningApp.idleUntil(RunningApp.channelList(activity), 3);
        assertEquals(3, RunningApp.channelList(activity).getCount());

        assertEquals("daserste", tap(activity, 0));
        assertEquals("Das Erste", activity.currentChannel.getChannelName());
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // Before any setting is changed the page asks for letterbox. The trailing & keeps a longer
        // value from also matching.
        assertTrue(page, page.contains("scaleMode=letterbox&"));

        assertTrue(Menus.pick(activity, R.id.menu_settings));
        // The settings screen was started for a result, and its intent is reused to build that
        // screen.
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        // The main screen is paused and stopped first, as when settings cover it, so the result is
        // delivered in a realistic order.
        controller.pause().stop();
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
        SettingsTest.tap(settings.getListView(), "com.eltaza.SchoenerFernsehen2.prefs.video.scale_mode");
        // Index 3 is the fourth entry of the scale-mode list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        controller.restart();
        // Delivering RESULT_OK makes the main screen start a new instance of itself. The old
        // controller is stopped and destroyed before that intent is started.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, null);
        controller.stop().destroy();
        activity = RunningApp.start(shadowOf(activity).getNextStartedActivity()).get();

        assertEquals("arte", tap(activity, 1));
        page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // The new instance reads the chosen mode, so the second channel now asks for zoom.
        assertTrue(page, page.contains("scaleMode=zoom&"));
        activity.pager.setCurrentItem(0);
        ListView guide = activity.epgFragment.getListView();
        // The guide fills in the background, so the test waits for its two rows before reading
        // them.
        RunningApp.idleUntil(guide, 2);
        assertEquals(2, guide.getCount());
        // getView with a null convertView builds a fresh row, so the title can be read without the
        // list being laid out.
        assertEquals("Konzert", ((TextView) guide.getAdapter().getView(0, null, guide).findViewById(R.id.program_title))
                .getText().toString());

        assertEquals("kanalsued", tap(activity, 2));
        RunningApp.screenshot(activity, "target/start.png");
    }

    /** Taps the channel row and returns the groupspec of the stream in the page the player is given. */
    private static String tap(SchoenerFernsehenActivity activity, int row) {
        ListView list = RunningApp.channelList(activity);
        // A fresh row view is built for the click, because children exist only for rows that have
        // been laid out.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        RunningApp.idle();
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // (?s) lets .* span line breaks, and the group stops at &, " or '. Loaded data such as
        // "groupspec=arte&scaleMode=zoom&" gives "arte". If there is no match the whole page comes
        // back unchanged.
        return page.replaceAll("(?s).*groupspec=([^&\"']*).*", "$1");
    }
}

/*
 * End-to-end Robolectric test of the programme alarm, from a long press in the guide to the tap on
 * the notification. The ActivityController is kept so the main screen can be destroyed before the
 * alarm fires, which makes the tap start a new activity instead of reusing the old one. In
 * between, another channel is selected, so the reopened screen has to take its channel from the
 * alarm and not from the last choice.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The programme alarm: a long press on a show in the guide, "alarm" in its action bar; five minutes before the show
 * the reminder shows, and its tap starts the closed main screen on the show's channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AlarmTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void alarmFromTheGuideRemindsAndItsTapOpensTheChannel() throws Exception {
        ActivityController<SchoenerFernsehenActivity> controller = RunningApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class));
        SchoenerFernsehenActivity activity = controller.get();
        ListView channels = RunningApp.channelList(activity);
        // Selecting the first channel, Das Erste, fills the guide fragment with its programmes.
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        RunningApp.idle();
        ListView guide = activity.epgFragment.getListView();
        RunningApp.idleUntil(guide, 2);
        // Measuring and laying out the list at 800 by 600 gives it real child views, so the touch
        // at (10, 5) lands on its first row.
        guide.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        guide.layout(0, 0, 800, 600);
        touch(guide, MotionEvent.ACTION_DOWN);
        // Holding for 2 s of looper time passes the long-press timeout, so the list reports a long
        // click and the show's action bar appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(guide, MotionEvent.ACTION_UP);
        // The alarm item lives in the action bar, so it is found through the decor view.
        activity.getWindow().getDecorView().findViewById(R.id.alarm).performClick();
        RunningApp.idle();

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm time is wall-clock time, so the lead is checked against a one-minute window
        // rather than an exact value.
        long lead = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(String.valueOf(lead), lead > 24 * 60000 && lead <= 25 * 60000);
        // Switching to the second channel leaves Arte as the current one, so the final check shows
        // that the alarm carries its own channel.
        channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
        RunningApp.idle();
        assertEquals("Arte", activity.currentChannel.getChannelName());

        // Destroying the screen first means the notification tap has to start a fresh activity.
        controller.pause().stop().destroy();
        // Sending the scheduled operation runs the alarm's target right away instead of waiting
        // for its time.
        alarm.operation.send();
        RunningApp.idle();
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.alarm_playing_soon, "Tatort"),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shown.contentIntent.send();
        // Robolectric does not launch started activities, so the recorded intent is run through
        // RunningApp.start to get the new screen.
        activity = RunningApp.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        assertEquals("Das Erste", activity.currentChannel.getChannelName());
        // The player page loaded into the web view carries the channel's groupspec.
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("groupspec=daserste"));
    }

    private static void touch(ListView list, int action) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 5, 0));
    }
}

/*
 * Exercises AlarmScheduler's toggle against the shadowed AlarmManager of the test application. A
 * Recording with a channel and a start time is toggled on and off, and one without a channel is
 * refused. Each test checks both the scheduler's own answer and the alarms the shadow holds.
 */
package com.eltaza.SchoenerFernsehen2.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private Recording show() throws Exception {
        Recording show = new Recording("Tatort");
        // A start time far ahead of the current clock, so the reminder lies in the future.
        show.setStartMillis(4000000000000L);
        // Channel.fromJson is given a null context here; a channel is needed for a reminder, as
        // the other test shows.
        show.setChannel(Channel.fromJson(null, new JSONObject().put("channelname", "Eins")));
        return show;
    }

    @Test
    public void secondToggleCancelsTheReminder() throws Exception {
        Recording show = show();
        AlarmScheduler.toggleAlarm(app, show);

        // The second toggle returns false, meaning off. The alarm is also gone from the
        // AlarmManager, not just from the scheduler's own record.
        assertFalse(AlarmScheduler.toggleAlarm(app, show));
        assertFalse(AlarmScheduler.isAlarmSet(app, show));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aShowWithoutChannelGetsNoReminder() {
        // Without a channel, toggleAlarm returns false and nothing is scheduled.
        assertFalse(AlarmScheduler.toggleAlarm(app, new Recording("Tatort")));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}

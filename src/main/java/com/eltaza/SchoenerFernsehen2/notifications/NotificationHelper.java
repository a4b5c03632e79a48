/*
 * Shows reminders as status bar notifications. Each showNotification call checks the notifications
 * setting, derives an id from the alarm's JSON text, builds a PendingIntent that opens
 * SchoenerFernsehenActivity with the alarm's channel_name in a passBundle extra, and posts the
 * notification under that id.
 */
package com.eltaza.SchoenerFernsehen2.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

import org.json.JSONObject;

/**
 * Posts the programme reminders to the status bar; a tap opens the main screen on the reminder's
 * channel.
 */
public final class NotificationHelper {

    private Context context;
    private NotificationManager manager;

    private NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance(Context context) {
        // A new helper per call, holding the application context so no activity is kept alive.
        return new NotificationHelper(context.getApplicationContext());
    }

    /**
     * alarm is the reminder's JSON from AlarmScheduler; equal reminders share one notification.
     * Nothing is shown while notifications are switched off in the settings.
     */
    public final void showNotification(String message, JSONObject alarm) {
        if (!AppPreferences.load(context).getNotifications()) {
            return;
        }
        int id = alarm.toString().hashCode();

        Bundle bundle = new Bundle();
        // optString gives an empty string instead of throwing when channel_name is missing.
        bundle.putString("station", alarm.optString("channel_name"));
        Intent intent = new Intent();
        intent.setClassName(context, "com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("passBundle", bundle);
        // The id is also the request code: intents differing only in extras count as the same
        // PendingIntent, so the code keeps each reminder's channel apart, and FLAG_UPDATE_CURRENT
        // refreshes the extras of an equal one.
        PendingIntent pIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setAutoCancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setTicker(message)
                .setContentIntent(pIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.getNotification());
    }

    public final void cancelAll() {
        // Removes every notification this app has posted, not only reminders.
        manager.cancelAll();
    }
}

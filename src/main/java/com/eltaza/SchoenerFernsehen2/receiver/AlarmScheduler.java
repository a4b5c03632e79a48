/*
 * Records and schedules reminders five minutes before a recording starts, keyed by start time and
 * channel name. toggleAlarm either cancels the AlarmManager broadcast and deletes the entry in the
 * private alarm preferences, or stores the recording's JSON there and schedules an
 * EPGProgramReminder broadcast. isAlarmSet answers by looking for that entry. A recording without
 * a channel can never be scheduled and reads as not set.
 */
package com.eltaza.SchoenerFernsehen2.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlarmScheduler
{
	/**
	 * Every alarm uses this code; the JSON action set on each intent is what keeps their
	 * PendingIntents apart.
	 */
	private static int requestCode = 12345;
	
	public static boolean isAlarmSet(Context c, Recording r)
	{
		String key = buildKey(r);
		if (key == null) return false;
		String val = c.getSharedPreferences("com.eltaza.otr.global.alarm", Context.MODE_PRIVATE).getString(key, null);
		return (val != null);
	}
	
	/**
	 * Builds the preference key, e.g. start 3600000 on channel X gives ALARM-3600000-X; returns
	 * null without a channel, which callers treat as no alarm.
	 */
	private static String buildKey(Recording r)
	{
		if (r.getChannel() == null) return null;
		return "ALARM-" + r.getStartMillis() + "-" + r.getChannel().getChannelName();
	}
	
	/**
	 * If a put fails, the exception is dropped and a partial object is returned. The recording
	 * title is stored as show_name.
	 */
	private static JSONObject buildAlarmJson(Recording r)
	{
		JSONObject obj = new JSONObject();
		try {
			obj.put("channel_name", r.getChannel().getChannelName());
			obj.put("show_name", r.getTitle());
			obj.put("show_start", r.getStartMillis());
			obj.put("show_end", r.getEndMillis());
		} catch (JSONException ex) { }
		return obj;
	}
	
	/**
	 * Returns the new state: true if an alarm is now set, false if it was cancelled or the
	 * recording has no channel.
	 */
	public static boolean toggleAlarm(Context c, Recording r)
	{
		boolean retVal;
		if (buildKey(r) == null) return false;
		if (isAlarmSet(c, r)) {
			// Cancel Existing Alarm
			JSONObject alarm = buildAlarmJson(r);
			Intent intent = new Intent(c,EPGProgramReminder.class);
			// Rebuilding the same JSON as the action lets AlarmManager match the PendingIntent
			// scheduled earlier, since extras play no part in that match.
			intent.setAction(alarm.toString());
			PendingIntent pIntent = PendingIntent.getBroadcast(c, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pIntent);
			
			String key = buildKey(r);
			c.getSharedPreferences("com.eltaza.otr.global.alarm", Context.MODE_PRIVATE).edit().remove(key).commit();
			
			retVal = false;
		} else {
			
			JSONObject alarm = buildAlarmJson(r);
    		
			String key = buildKey(r);
			String val = alarm.toString();
			// commit writes the entry synchronously, so isAlarmSet sees it as soon as this method
			// returns.
			c.getSharedPreferences("com.eltaza.otr.global.alarm", Context.MODE_PRIVATE).edit().putString(key, val).commit();
    		
			Calendar alarmStart = Calendar.getInstance(Locale.GERMANY);
			// Subtracts 300000 ms, so a start at 3600000 rings at 3300000.
			alarmStart.setTimeInMillis(r.getStartMillis() - (1000 * 60 * 5)); // 5 Minutes before
    		
    		Intent intent = new Intent(c,EPGProgramReminder.class);
    		intent.putExtra("alarm_message", c.getString(R.string.alarm_playing_soon, r.getTitle()) );
    		intent.putExtra("alarm_json", alarm.toString() );
    		intent.setAction(alarm.toString());
    		PendingIntent pIntent = PendingIntent.getBroadcast(c, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    		AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
    		am.set(AlarmManager.RTC_WAKEUP, alarmStart.getTimeInMillis(), pIntent);
    		
    		retVal = true;
		}
		
		return retVal;
		
		
	}
}

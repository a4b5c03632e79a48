/*
 * Receives the broadcast that AlarmScheduler schedules and passes its message and program JSON to
 * NotificationHelper. Missing extras or unparsable JSON raise an exception that is printed and
 * swallowed, so no notification appears.
 */
package com.eltaza.SchoenerFernsehen2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltaza.SchoenerFernsehen2.notifications.NotificationHelper;

import org.json.JSONObject;

public class EPGProgramReminder extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try {
			Bundle bundle = intent.getExtras();
			String message = bundle.getString("alarm_message");
			JSONObject json = new JSONObject(bundle.getString("alarm_json"));
			
			NotificationHelper.getInstance(context).showNotification(message, json);
			
		} catch (Exception e) { e.printStackTrace(); }
		
		
		
	}

}

/*
 * Answers the reminder shown while the chat username is still "Anon". onAccept connects anyway
 * through ConnectRunnable on a daemon thread and sets autoConnect. onOpenSettings opens the chat
 * settings instead of connecting.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.eltaza.SchoenerFernsehen2.PreferenceFile;
import com.eltaza.SchoenerFernsehen2.SettingsActivity;
import com.eltaza.SchoenerFernsehen2.SettingsActivityHC;

final class ConnectReminderCallback implements ReminderCallback {
	final ConnectButtonClickListener connectListener;

	ConnectReminderCallback(ConnectButtonClickListener connectListener) {
		this.connectListener = connectListener;
	}

	public void onAccept() {
		Thread t = new Thread(new ConnectRunnable(this));
		t.setDaemon(true);
		t.start();
		connectListener.chatFragment.autoConnect = true;
	}

	public void onOpenSettings() {
		// Masking screenLayout and comparing against SIZE_LARGE selects large and xlarge screens
		// on Honeycomb or later. Those get SettingsActivityHC, with the chat preference file named
		// in the "resource" extra and request code 6. Every other device gets SettingsActivity
		// with code 7.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB
			&& (connectListener.chatFragment.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			Intent prefIntent = new Intent(connectListener.chatFragment.getActivity(),
				SettingsActivityHC.class);
			prefIntent.putExtra("resource", PreferenceFile.CHAT.prefsName);
			connectListener.chatFragment.startActivityForResult(prefIntent, 6);
		} else {
			connectListener.chatFragment.startActivityForResult(new Intent(connectListener.chatFragment.getActivity(),
				SettingsActivity.class), 7);
		}
	}
}

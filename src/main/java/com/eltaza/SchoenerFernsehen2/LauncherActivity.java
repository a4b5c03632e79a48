/*
 * Entry screen that runs start-up checks each time it becomes visible and then hands off to the
 * main channel list activity. onStart walks the checks in a fixed order: network, Flash present,
 * Flash version, Wi-Fi or Ethernet. The first failure shows its dialog, keeps it in currentDialog
 * and returns, and only a full pass calls launchMainActivity. onActivityResult then uses the main
 * activity's result code to decide whether to start it again or end the process.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.preferences.PreferencesInitializer;
import com.eltaza.otractivity.util.ActivityUtils;

public class LauncherActivity extends SherlockFragmentActivity
{
	/**
	 * The last warning dialog shown; onPause dismisses it so it is not left showing while the
	 * activity is paused.
	 */
	private Dialog currentDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			    
	    new PreferencesInitializer(getApplicationContext());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (currentDialog != null)
			currentDialog.dismiss();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		setContentView(R.layout.launcher);

		setTitle(getTitle() + " - " + getString(R.string.loading));

		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "OTR_WAKELOCK");
		if (wakeLock.isHeld())
			wakeLock.release();

		// With no_resume_code set both the checks and the launch are skipped, so the screen stays
		// on its loading layout.
		if (ActivityUtils.getBooleanPref(this, "no_resume_code"))
		{
			return;
		}

		// ignore_messages skips every warning dialog and goes straight to the launch.
		boolean warningMessagesDisabled = ActivityUtils.getBooleanPref(this, "ignore_messages");
		
		com.eltaza.SchoenerFernsehen2.api.ApiClient.getInstance(this);
		
		if (!warningMessagesDisabled)
		{
			// check for network connectivity
			
			boolean haveNetwork = ActivityUtils.isNetworkConnected(this);
			boolean haveWifiOrEthernet = ActivityUtils.isWifiOrEthernetConnected(this);

			if (!haveNetwork)
			{
				currentDialog = new AlertDialog.Builder(this)
							.setTitle(R.string.warning)
							.setMessage(R.string.no_connection)
							.setOnCancelListener(new LauncherCancelExitListener(this))
							.setNeutralButton(R.string.ok,new LauncherQuitClickListenerB(this)).create();
				currentDialog.show();
				return;
			}

			// check for flash plugin
			// check for flash plugin's version 
			String flashVer = ActivityUtils.getFlashPlayerVersion(this);

			if (flashVer == null)
			{
				currentDialog = new AlertDialog.Builder(this)
							.setTitle(getString(R.string.app_name) + " - " + getString(R.string.flash_required))
							.setMessage(R.string.flash_required_more)
							.setOnCancelListener(new LauncherCancelExitListenerB(this))
							.setPositiveButton(R.string.install_flash,new LauncherOpenFlashListener(this))
							.setNeutralButton(R.string.ignore,new LauncherRetryListener(this))
							.setNegativeButton(R.string.close,new LauncherQuitClickListener(this)).create();
				currentDialog.show();
				return;

			}

			// Reached only with a non-null version string, because the null case returned above.
			if (!ActivityUtils.isVersionAboveTen(flashVer))
			{
				currentDialog = new AlertDialog.Builder(this)
							.setTitle(getString(R.string.app_name) + " - " + getString(R.string.flash_required))
							.setMessage(R.string.flash_required_version)
							.setOnCancelListener(new LauncherCancelExitListenerD(this))
							.setPositiveButton(R.string.install_flash,new LauncherOpenFlashListener(this))
							.setNeutralButton(R.string.ignore,new LauncherRetryListenerC(this))
							.setNegativeButton(R.string.close,new LauncherQuitClickListenerD(this))
							.create();
				currentDialog.show();
				return;
			}

			// check for data plugin 
			if (!haveWifiOrEthernet)
			{
				currentDialog = new AlertDialog.Builder(this)
							.setTitle(getString(R.string.app_name) + " - " + getString(R.string.warning))
							.setMessage(R.string.warning_data_content)
							.setOnCancelListener(new LauncherCancelExitListenerC(this))
							.setPositiveButton(R.string.ok,new LauncherRetryListenerB(this))
							.setNegativeButton(R.string.close,new LauncherQuitClickListenerC(this)).create();
				currentDialog.show();
				return;
			}
		}

		launchMainActivity();
	}

	final void launchMainActivity()
	{
		Intent defaultChannelList = new Intent(this, SchoenerFernsehenActivity.class);
		defaultChannelList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// CLEAR_TOP removes any activities above an existing main activity in the task rather than
		// stacking another on top; passBundle is forwarded as is, or as null when the launching
		// intent had none.
		defaultChannelList.putExtra("passBundle", getIntent().getBundleExtra("passBundle"));
		startActivityForResult(defaultChannelList, 2);
	}

	// handle events from other activities
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results for request code 9 are ignored. For any other request, result code 2 starts the
		// main activity again, and every other result code, including a cancel, finishes and stops
		// the whole process.
		if (requestCode != 9)
		{
			if (resultCode == 2)
			{
				launchMainActivity();
			}
			else
			{
				finish();
				System.exit(0);
			}
		}
	}
}

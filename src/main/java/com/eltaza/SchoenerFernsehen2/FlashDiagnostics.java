/*
 * Shows a diagnostics screen with the installed Flash plugin version, the recommended version for
 * this Android level, the processor name and the Android release, painting values green when
 * acceptable and red when not. A package receiver is created with the activity, registered in
 * onCreate and unregistered in onDestroy, so its lifetime matches the activity's.
 * refreshFlashStatus does all reading and painting and runs on create and after every activity
 * result, so coming back from another screen redraws the status.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.otractivity.util.ActivityUtils;

public class FlashDiagnostics extends SherlockFragmentActivity {
	/**
	 * Created in the constructor, so it already exists when onCreate registers it.
	 */
	BroadcastReceiver installReceiver;
	
	public FlashDiagnostics()
	{
		installReceiver = new FlashInstallReceiver(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.flash_diagnostics);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
	    filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
	    // Package broadcasts carry a package: URI, so without this data scheme the filter would
	    // not match them.
	    filter.addDataScheme("package");

		registerReceiver(installReceiver, filter);
	
		refreshFlashStatus();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(installReceiver);
	}
	
	final void refreshFlashStatus()
	{
		Button b = (Button)findViewById(R.id.uninstallFlash);
		// Listeners are attached again on every refresh; each call replaces the previous listener
		// on the button.
		b.setOnClickListener(new FlashUninstallClickListener(this));

		b = (Button)findViewById(R.id.installFlash);
		b.setOnClickListener(new FlashDownloadClickListener(this));
		
		String flashVer = ActivityUtils.getFlashPlayerVersion(this);
		
		if (flashVer != null)
		{
			((TextView)findViewById(R.id.flashVersion)).setText(flashVer);
			
			// Exact string match; this one version opens the bad-version dialog in addition to the
			// colouring below.
			if (flashVer.equals("11.1.102.59"))
			{
				ActivityUtils.showBadFlashDialog(this);
			}
			
			// Matching is exact string equality, so any other version string is painted red. Below
			// API 14 two versions count as good, from 14 on only one; the two conditions cover
			// every SDK level, so exactly one block runs.
			if (Build.VERSION.SDK_INT < 14)
			{
				((TextView)findViewById(R.id.flashVersionRecommended)).setText("11.1.111.16");
				if (flashVer.equals("11.1.111.16") || flashVer.equals("11.0.1.153"))
				{	
					((TextView)findViewById(R.id.flashVersion)).setTextColor(Color.argb(200, 0, 255, 0));
					((TextView)findViewById(R.id.flashVersionRecommended)).setTextColor(Color.argb(200, 0, 255, 0));
				}
				else 
				{
					((TextView)findViewById(R.id.flashVersion)).setTextColor(Color.argb(200, 255, 0, 0));
					((TextView)findViewById(R.id.flashVersionRecommended)).setTextColor(Color.argb(200, 255, 0, 0));
				}
			}
			if (Build.VERSION.SDK_INT >= 14)
			{
				((TextView)findViewById(R.id.flashVersionRecommended)).setText("11.1.115.17");
				if (flashVer.equals("11.1.115.17"))
				{	
					((TextView)findViewById(R.id.flashVersion)).setTextColor(Color.argb(200, 0, 255, 0));
					((TextView)findViewById(R.id.flashVersionRecommended)).setTextColor(Color.argb(200, 0, 255, 0));
				}
				else
				{	
					((TextView)findViewById(R.id.flashVersion)).setTextColor(Color.argb(200, 255, 0, 0));
					((TextView)findViewById(R.id.flashVersionRecommended)).setTextColor(Color.argb(200, 255, 0, 0));
				}
			}
		}
		else 
		{
			((TextView)findViewById(R.id.flashVersion)).setText(R.string.not_installed);
			
			if (Build.VERSION.SDK_INT < 14)			
				((TextView)findViewById(R.id.flashVersionRecommended)).setText("11.1.111.16");
			else if (Build.VERSION.SDK_INT >= 14)		
				((TextView)findViewById(R.id.flashVersionRecommended)).setText("11.1.115.17");
			
			((TextView)findViewById(R.id.flashVersion)).setTextColor(Color.argb(200, 255, 0, 0));
			((TextView)findViewById(R.id.flashVersionRecommended)).setTextColor(Color.argb(200, 255, 0, 0));
		}
		
		((TextView)findViewById(R.id.processorName)).setText(ActivityUtils.getProcessorName());
		
		// Only the prefix is checked, so any processor name beginning with ARMv6 is red and every
		// other name, including an empty one, is green.
		if (ActivityUtils.getProcessorName().startsWith("ARMv6"))
		{
			((TextView)findViewById(R.id.processorName)).setTextColor(Color.argb(200, 255, 0, 0));
		}
		else
		{
			((TextView)findViewById(R.id.processorName)).setTextColor(Color.argb(200, 0, 255, 0));
		}
		
		((TextView)findViewById(R.id.androidVersion)).setText(Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request and result codes are ignored; every return triggers a refresh.
		refreshFlashStatus();
	}
}

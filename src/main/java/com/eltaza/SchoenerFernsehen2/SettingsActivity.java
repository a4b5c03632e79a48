/*
 * Shows all preference groups on one screen from six XML resources and opens the Flash Player
 * settings page in a browser on request. Leaving the app by any other route ends the process in
 * onUserLeaveHint, and onResume clears the flag so the exception lasts only for one trip out.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class SettingsActivity extends PreferenceActivity {
	
	/** Indicates that the flash settings page from adobe has been opened at
	 * least once since the last onResume() event */
	private boolean flashSettingsOpened = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.video_prefs);
        addPreferencesFromResource(R.xml.notifications_prefs);
        addPreferencesFromResource(R.xml.otr_prefs);
        addPreferencesFromResource(R.xml.chat_prefs);
        addPreferencesFromResource(R.xml.wishlist_prefs);
        addPreferencesFromResource(R.xml.battery_prefs);
        
        setContentView(R.layout.preferences);
        
	}

	@Override
	protected void onResume()
	{
		flashSettingsOpened = false;
		
		super.onResume();
	}
	
	public void flashPreferences(View view)
	{
		flashSettingsOpened = true;
		
		// Browse to adobe control panel with flash settings
		Intent browser = new Intent(Intent.ACTION_VIEW);
		// The page opens in another app, which raises onUserLeaveHint; setting the flag first
		// keeps that from ending the process.
		browser.setDataAndType(Uri.parse("https://settings.adobe.com/flashplayer/mobile/"), 
								"text/html");
		startActivity(browser);
	}
	
	protected void onUserLeaveHint() 
	{
		if (!flashSettingsOpened)
		{
			System.exit(0);
		}
		super.onUserLeaveHint();
	}
}

/*
 * Header-based settings screen that loads its headers from one XML resource and can open a
 * preference fragment directly. When the launching intent carries a resource string extra, it is
 * passed in a Bundle to BasePreferenceFragment and that fragment is shown at once. The Flash
 * settings link and the process exit on leaving follow the same flag rules as the single-screen
 * settings activity.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.eltaza.SchoenerFernsehen2.preferences.BasePreferenceFragment;

import java.util.List;

public class SettingsActivityHC extends PreferenceActivity {
	/** Indicates that the flash settings page from adobe has been opened at
	 * least once since the last onResume() event */
	private boolean flashSettingsOpened = false;
	
	public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.preference_headers, target);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle b = new Bundle();
        // Without the extra the screen stays on the header list.
        if (getIntent().hasExtra("resource")){
        	b.putString("resource", getIntent().getStringExtra("resource"));
            switchToHeader(BasePreferenceFragment.class.getName(), b);
        }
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
		browser.setDataAndType(Uri.parse("https://settings.adobe.com/flashplayer/mobile/"), 
								"text/html");
		startActivity(browser);
	}
	
	protected void onUserLeaveHint() 
	{
		// Only a leave caused by flashPreferences since the last resume is spared from
		// System.exit.
		if (!flashSettingsOpened)
		{
			System.exit(0);
		}
		super.onUserLeaveHint();
	}	
}

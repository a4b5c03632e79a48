package com.eltaza.otractivity;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base activity of the main screen: an ActionBarSherlock fragment activity.
 */
public class OTRFragmentActivity extends SherlockFragmentActivity {
}

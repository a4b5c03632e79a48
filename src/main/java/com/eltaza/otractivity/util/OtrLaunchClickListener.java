/*
 * Dialog button listener that ignores which button fired and hands the bundle it was built with to
 * ActivityUtils.launchOtrApp for its activity.
 */
package com.eltaza.otractivity.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Ok button of the download dialog: hands its bundle to the OTR app.
 */
final class OtrLaunchClickListener implements DialogInterface.OnClickListener {

	final Activity activity;
	private final Bundle data;

	OtrLaunchClickListener(Activity activity, Bundle data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActivityUtils.launchOtrApp(activity, data);
	}
}

/*
 * Either passes a bundle to an installed package by broadcast or, if the package is missing,
 * offers to open its store page.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import com.eltaza.SchoenerFernsehen2.R;

public final class AppLauncher {

	/**
	 * If packageName is installed, broadcasts an intent with the given action, carrying bundle under
	 * "passBundle". Otherwise shows a prompt whose action button opens the package's store page.
	 */
	public static void launchOrPrompt(final Activity activity,
			final String packageName, final String action,
			final String promptTitle, final String promptText,
			final String actionText, final Bundle bundle) {
		// The title and message set here appear only in the prompt branch.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(promptTitle);
		builder.setMessage(promptText);
		final PackageManager pm = activity.getPackageManager();
		boolean installed = false;
		try {
			// A missing package throws NameNotFoundException, which leaves installed false.
			final ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			if (ai != null) {
				pm.getPackageInfo(packageName, 0);
				installed = true;
			}
		} catch (final NameNotFoundException e) {
			// not installed
		}
		if (installed) {
			// The intent carries only an action and no target package, so any receiver registered
			// for that action gets it.
			final Intent i = new Intent();
			i.putExtra("passBundle", bundle);
			i.setAction(action);
			activity.sendBroadcast(i);
		} else {
			builder.setPositiveButton(actionText, new MarketOpenListener(
					packageName, activity));
			// Cancel only dismisses, while the positive button opens the store.
			builder.setNeutralButton(R.string.cancel, new CancelListener());
			final AlertDialog installDialog = builder.create();
			installDialog.show();
		}
	}
}

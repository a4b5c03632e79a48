package com.eltaza.otractivity.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The package name becomes the id of a market details link. It uses request
 * code 302 like the direct launch. Without a store app nothing opens.
 */
final class MarketLinkClickListener implements DialogInterface.OnClickListener {

	private final String packageName;
	private final Activity activity;

	MarketLinkClickListener(String packageName, Activity activity) {
		this.packageName = packageName;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent urlIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName));
		try {
			activity.startActivityForResult(urlIntent, 302);
		} catch (ActivityNotFoundException e) {
		}
	}
}

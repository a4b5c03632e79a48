package com.eltaza.SchoenerFernsehen2.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketOpenListener implements DialogInterface.OnClickListener {

	private final String pack;
	private final Activity activity;

	MarketOpenListener(final String packageName, final Activity act) {
		this.pack = packageName;
		this.activity = act;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent i = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse("market://details?id=" + this.pack));
		// The result returns to the activity's onActivityResult under request code 302, so any
		// check there must use the same number. Without a store app nothing opens.
		try {
			this.activity.startActivityForResult(i, 302);
		}
		catch (final ActivityNotFoundException e) {
		}
	}

}

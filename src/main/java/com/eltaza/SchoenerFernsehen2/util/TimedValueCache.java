/*
 * Returns a string cached in preferences under key + "_VALUE". It refetches through the
 * ValueProvider when the time under key + "_TIME" is more than timeoutSec from now, or when the
 * cached value is empty. Each fetch stores the value with a new time, and provider exceptions
 * propagate without storing anything.
 */
package com.eltaza.SchoenerFernsehen2.util;

import android.app.Activity;

import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.IOException;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimedValueCache {

	public static String getCachedValue(final Activity act, final String key,
			final long timeoutSec, final ValueProvider valueProvider) throws IOException, RetryLimitException, ApiIOException {
		String value;
		final long storedTime = ActivityUtils.getLongPref(
				act.getApplicationContext(), key + "_TIME", 0L);
		final Calendar cal = Calendar.getInstance(TimeZone
				.getTimeZone("Europe/Berlin"));
		final long now = cal.getTime().getTime();
		// Truncated to whole seconds and made absolute, so a future time counts too. With
		// timeoutSec 3600, an age of 3600.9 s still uses the cache.
		if (Math.abs((now - storedTime) / 1000) > timeoutSec) {
			value = valueProvider.getValue();
			storeValue(act, key, value);
		} else {
			value = ActivityUtils.getStringPref(act.getApplicationContext(),
					key + "_VALUE", "");
			// An empty entry counts as missing, so a provider that returns "" is called on every
			// read.
			if (value.equals("")) {
				value = valueProvider.getValue();
				storeValue(act, key, value);
			}
		}
		return value;
	}

	private static void storeValue(final Activity act, final String key,
			final String value) {
		ActivityUtils.saveLongPref(act.getApplicationContext(), key + "_TIME",
				ActivityUtils.getBerlinTime());
		ActivityUtils.saveStringPref(act.getApplicationContext(),
				key + "_VALUE", value);
	}
}

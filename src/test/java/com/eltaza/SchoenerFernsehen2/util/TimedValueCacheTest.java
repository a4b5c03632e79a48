/*
 * Checks that TimedValueCache returns a provider's value under a key until the timeout (in
 * seconds) has passed, and fetches again only after that. fetches counts provider calls, so each
 * fetched value is tagged v1, v2 and so on.
 */
package com.eltaza.SchoenerFernsehen2.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eltaza.otractivity.util.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedValueCacheTest {
    private int fetches = 0;

    @Test
    public void valueIsFetchedAgainOnlyAfterItsTimeout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ValueProvider provider = new ValueProvider() {
            @Override
            public String getValue() {
                return "v" + (++fetches);
            }
        };
        assertEquals("v1", TimedValueCache.getCachedValue(activity, "k", 60, provider));
        assertEquals("v1", TimedValueCache.getCachedValue(activity, "k", 60, provider));

        // The fetch time is stored under the key plus _TIME in Berlin-time millis. Moving it back
        // 61 seconds makes it older than the 60-second timeout, so the next call fetches again.
        ActivityUtils.saveLongPref(activity, "k_TIME", ActivityUtils.getBerlinTime() - 61000);
        assertEquals("v2", TimedValueCache.getCachedValue(activity, "k", 60, provider));
    }
}

/*
 * Robolectric tests of the main screen's advert holder under different billing states, driven by
 * advancing the main looper's clock. Each test stores an ad_free_month transaction through
 * BillingController before the activity starts, so the age of the purchase decides whether adverts
 * run. The After method cancels that purchase and sets the static adsEnabled flag back to true, so
 * the next test starts with adverts on whatever this one left behind.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.eltaza.otractivity.util.ActivityUtils;

import java.time.Duration;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Adverts: the holder slides in 3 s after the start and out 15 s later or on a click, at most once in 2 minutes
 * and again after 15 minutes; a recent ad-free purchase turns them off, an expired one does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdvertTest {
    @Rule
    public final RunningApp app = new RunningApp();
    /**
     * A single Transaction object, shared by the purchase helper and the teardown.
     */
    private final Transaction purchase = new Transaction();

    @After
    public void forgetPurchase() {
        purchase.purchaseState = Transaction.PurchaseState.CANCELLED;
        SchoenerFernsehenActivity.adsEnabled.set(true);
    }

    private void buyAdFreeMonth(long daysAgo) {
        purchase.productId = "ad_free_month";
        purchase.purchaseState = Transaction.PurchaseState.PURCHASED;
        // Whole days are counted back from now: 40 days gives a purchase time 3,456,000,000 ms in
        // the past.
        purchase.purchaseTime = System.currentTimeMillis() - daysAgo * 86400000L;
        BillingController.storeTransaction(RuntimeEnvironment.getApplication(), purchase);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void advertSlidesInAndOutOnItsRules() {
        // Forty days back lies beyond the paid period, so the expired purchase leaves adverts on.
        buyAdFreeMonth(40);
        SchoenerFernsehenActivity activity = app.startMain();
        View holder = activity.findViewById(R.id.adHolder);
        assertEquals(View.GONE, holder.getVisibility());
        // 3.5 s of looper time covers the 3 s delay before the slide-in.
        idle(3500);
        assertEquals(View.VISIBLE, holder.getVisibility());
        // 17 s more covers the 15 s on screen plus the slide-out.
        idle(17000);
        assertEquals(View.GONE, holder.getVisibility());

        // Home asks for another showing, but the last one has only just happened, so the 2-minute
        // gap keeps the holder hidden.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(1000);
        assertEquals("again within 2 minutes", View.GONE, holder.getVisibility());
        // Moving the recorded last showing 3 minutes back clears the 2-minute gap for the next
        // Home.
        ActivityUtils.saveLongPref(activity, "lastTimeAdvertShow", System.currentTimeMillis() - 3 * 60000L);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(1000);
        assertEquals(View.VISIBLE, holder.getVisibility());
        activity.findViewById(R.id.ad_view).performClick();
        idle(1000);
        assertEquals(View.GONE, holder.getVisibility());

        // With the last showing 15 minutes back, idling another 15 minutes lets the periodic
        // showing fire.
        ActivityUtils.saveLongPref(activity, "lastTimeAdvertShow", System.currentTimeMillis() - 15 * 60000L);
        idle(15 * 60000L);
        assertEquals("again 15 minutes after the last", View.VISIBLE, holder.getVisibility());
    }

    @Test
    public void recentAdFreePurchaseTurnsAdvertsOff() {
        // Three days back lies well inside the paid period.
        buyAdFreeMonth(3);
        SchoenerFernsehenActivity activity = app.startMain();
        idle(4000);
        assertEquals(View.GONE, activity.findViewById(R.id.adHolder).getVisibility());
        // The static flag is turned off as well, which is why the teardown has to reset it.
        assertFalse(SchoenerFernsehenActivity.adsEnabled.get());
    }
}

package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import net.robotmedia.billing.BillingController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The application hands its billing configuration and debug flag to billing, which finds nothing bought: the main
 * screen keeps its adverts and slides one in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SFApplicationTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void billingIsSetUpAndAnswersUnpaid() {
        SFApplication application = (SFApplication) RuntimeEnvironment.getApplication();
        assertTrue(ReflectionHelpers.getStaticField(BillingController.class, "configuration")
                instanceof BillingConfiguration);
        assertEquals(application.debugMode, ReflectionHelpers.getStaticField(BillingController.class, "debug"));

        SchoenerFernsehenActivity activity = app.startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(SchoenerFernsehenActivity.adsEnabled.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adHolder).getVisibility());
    }
}

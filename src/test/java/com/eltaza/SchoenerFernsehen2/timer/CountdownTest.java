/*
 * Runs a ConfigurableCountdown on the paused main looper, logging every listener callback, and
 * advances the looper clock by whole seconds so that the ticks come due.
 */
package com.eltaza.SchoenerFernsehen2.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    private final StringBuilder log = new StringBuilder();

    private final ConfigurableCountdown countdown = new ConfigurableCountdown(new CountdownListener() {
        public void onStart() { log.append("start "); }
        public void onTick(long remainingSeconds) { log.append(remainingSeconds).append(' '); }
        public void onFinish() { log.append("finish"); }
        public void onStop() { log.append("stop"); }
    });

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void resetGoesBackToTheStartValueWithoutAnExtraTick() {
        countdown.start(3);
        idle(2);
        countdown.reset();
        idle(1);

        // Trace: start(3) ticks 3 before onStart is logged, and two seconds give ticks 2 and 1.
        // reset then ticks 3 at once, and one more second gives 2, so reset queued no extra tick
        // and the countdown is still running.
        assertEquals("3 start 2 1 3 2 ", log.toString());
        assertTrue(countdown.isRunning());
    }
}

/*
 * Drives the DMCA screen through one Robolectric activity controller: it clicks the website,
 * rights and cancel buttons in turn and checks the intent each click starts. After each click it
 * calls LauncherTest.exits on a user-leaving callback to see whether the process asked to exit.
 * The steps must run in this order, because pause and resume between them clear what the last
 * click allowed: leaving with no click since the last resume does ask to exit.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The DMCA screen: the website and the e-mail leave for another app without ending this one; leaving it any other
 * way ends the app; cancel closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DMCAActivityTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void websiteEmailAndCancel() {
        final ActivityController<DMCAActivity> controller = Robolectric.buildActivity(DMCAActivity.class).setup();
        DMCAActivity dmca = controller.get();
        // Wraps the controller's userLeaving callback so LauncherTest.exits can run it and report
        // whether leaving asked the process to exit.
        Runnable leave = new Runnable() {
            @Override
            public void run() {
                controller.userLeaving();
            }
        };

        dmca.findViewById(R.id.dmca_website).performClick();
        // The website is opened for a result, so it shows up among the activities started for
        // result, not the plain started ones.
        ShadowActivity.IntentForResult web = shadowOf(dmca).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, web.intent.getAction());
        assertEquals("http://www.streaming-app.example/dmca.php", web.intent.getDataString());
        // Leaving right after the website click is the hand-off to the browser and must not end
        // the app.
        assertFalse(LauncherTest.exits(leave));

        // Pausing and resuming brings the screen back, so the next click is judged on its own.
        controller.pause().resume();
        dmca.findViewById(R.id.dmca_rights).performClick();
        Intent chooser = shadowOf(dmca).getNextStartedActivity();
        assertEquals(dmca.getString(R.string.dmca_rights), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The e-mail itself travels inside the chooser as its EXTRA_INTENT parcelable.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"\"Streaming App - DMCA\" <copyright@streaming-app.example>"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("DMCA", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(LauncherTest.exits(leave));

        controller.pause().resume();
        // No button was pressed since the last resume, so leaving now counts as leaving any other
        // way and asks to exit.
        assertTrue(LauncherTest.exits(leave));

        dmca.findViewById(R.id.dmca_cancel).performClick();
        assertTrue(dmca.isFinishing());
    }
}

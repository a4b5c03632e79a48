/*
 * Starts the main screen against the local API server and checks the two things it may show at
 * start. The first is the server's messages, fetched since a time stored in seconds under
 * LAST_CHECKED in the "com.eltaza.otr.global" preferences. The second is the rating prompt, whose
 * launch count and first-launch time sit in the "apprater" preferences. Each test writes those
 * values first, then starts the activity, fresh each time, through start(). ratePrompt() finds the
 * prompt by its message text among the dialogs that are showing.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltaza.SchoenerFernsehen2.tasks.MessagesTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * At start the main screen shows the server's messages since the last check, and after five launches over three
 * days the rating prompt. The device speaks French, which the messages request sends as German.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-land")
public class StartMessagesTest {
    private static final String RATER = "com.eltaza.SchoenerFernsehen2.rater.";
    private static final String LAST_CHECKED = "com.eltaza.SchoenerFernsehen2.messages.LAST_CHECKED";
    /**
     * One day in milliseconds, because FIRST_LAUNCH is stored in milliseconds while LAST_CHECKED
     * is in seconds.
     */
    private static final long DAY = 86400000L;

    @Rule
    public final RunningApp app = new RunningApp();

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences global = context.getSharedPreferences("com.eltaza.otr.global", 0);
    private final SharedPreferences rater = context.getSharedPreferences("apprater", 0);

    @Test
    public void messagesSinceTheLastCheckShowEachInADialog() {
        long now = System.currentTimeMillis() / 1000;
        // Three hours back, which is now minus 10800 seconds, so the server's messages newer than
        // that count as unseen.
        global.edit().putLong(LAST_CHECKED, now - 3 * 3600).commit();
        MessagesTask.running.set(false); // an earlier test's fetch may have ended with its looper
        app.startMain();
        // The wait ends on the second message, by which time both dialogs must be showing.
        RunningApp.idleUntil(() -> shownMessages().contains("Neue Sender"));

        List<String> shown = shownMessages();
        assertTrue(shown.toString(), shown.contains("Willkommen") && shown.contains("Neue Sender"));
        // The device is set to French, so the English text being absent shows that German was
        // requested.
        assertFalse(shown.contains("New channels"));
        // The check time is moved up to at least the moment the test started, so the same messages
        // are not shown again.
        assertTrue(global.getLong(LAST_CHECKED, 0) >= now);
    }

    @Test
    public void rateOpensTheMarketAndThePromptStops() {
        // A launch count of 4 and a first launch three days back are the values at which the next
        // start brings up the prompt.
        rater.edit().putLong(RATER + "LAUNCH_COUNT", 4).putLong(RATER + "FIRST_LAUNCH",
                System.currentTimeMillis() - 3 * DAY).commit();
        SchoenerFernsehenActivity activity = start();
        click(AlertDialog.BUTTON_POSITIVE);

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.eltaza.SchoenerFernsehen2", market.getDataString());
        // A later start with the same state shows no prompt, so a rating turns the prompt off for
        // good.
        start();
        assertNull(ratePrompt());
    }

    @Test
    public void rateWithoutAStoreAppClosesThePrompt() {
        rater.edit().putLong(RATER + "LAUNCH_COUNT", 4).putLong(RATER + "FIRST_LAUNCH",
                System.currentTimeMillis() - 3 * DAY).commit();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity handles, as happens with no store app present.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        click(AlertDialog.BUTTON_POSITIVE);
        // The prompt must close even though starting the store failed.
        assertNull(ratePrompt());
    }

    @Test
    public void promptWaitsThreeDaysLaterAsksAgainNoThanksNever() {
        // Two days is one short of the wait, so this start must not prompt.
        rater.edit().putLong(RATER + "LAUNCH_COUNT", 4).putLong(RATER + "FIRST_LAUNCH",
                System.currentTimeMillis() - 2 * DAY).commit();
        start();
        assertNull(ratePrompt());

        rater.edit().putLong(RATER + "FIRST_LAUNCH", System.currentTimeMillis() - 3 * DAY).commit();
        start();
        // The neutral answer closes the prompt but lets the next start ask again.
        click(AlertDialog.BUTTON_NEUTRAL);
        start();
        // The negative answer stops all later prompts.
        click(AlertDialog.BUTTON_NEGATIVE);
        start();
        assertNull(ratePrompt());
        assertEquals(7, rater.getLong(RATER + "LAUNCH_COUNT", 0));
    }

    private static SchoenerFernsehenActivity start() {
        // Each call builds a new activity. Dialogs from earlier starts stay in the shadow's list,
        // which is why ratePrompt checks isShowing.
        SchoenerFernsehenActivity activity = Robolectric.buildActivity(SchoenerFernsehenActivity.class).setup().get();
        RunningApp.idle();
        return activity;
    }

    private void click(int button) {
        ratePrompt().getButton(button).performClick();
        RunningApp.idle();
    }

    private AlertDialog ratePrompt() {
        // The message is formatted with the app's display name, exactly as the prompt builds it.
        String text = context.getString(R.string.support_us, "Schoener Fernsehen");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && text.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static List<String> shownMessages() {
        List<String> texts = new ArrayList<String>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null" instead of throwing. Every shown
            // dialog is taken to be an AlertDialog.
            texts.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
        }
        return texts;
    }
}

/*
 * Checks the report-a-problem dialog opened from the menu: the preview of what will be sent, the
 * feedback that reaches the rule's local API, and the toast for each outcome. The helper open
 * picks the menu item and takes the latest AlertDialog. The helper send presses the positive
 * button and returns the text of the first toast that appears. Three tests cover an accepted
 * report, a refused one and an unreachable server; the last two expect the same failure toast.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a problem: the dialog, the "what is sent" preview, and the toast that matches the server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuReportTest {
    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void reportIsPreviewedSentAndThanked() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        ListView list = RunningApp.channelList(activity);
        // Selects Arte, so the report names it as the current station.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AlertDialog dialog = open(activity);
        ((Spinner) dialog.findViewById(R.id.warn_reason)).setSelection(1);
        ((TextView) dialog.findViewById(R.id.warning_more_information)).setText("Hakt");

        // With the reason spinner at index 1, the preview shows type 2 with the text Endloses
        // Puffern; only its start and end are checked, so the lines between may vary.
        dialog.findViewById(R.id.warn_what_sent).performClick();
        String preview = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(preview, preview.startsWith("Typ: 2\nGrund: Endloses Puffern\nNachricht: Hakt\n"));
        assertTrue(preview, preview.endsWith("Flash: 11.1.115.17\nPID: Arte"));

        assertEquals(activity.getString(R.string.feedback_thanks), send(dialog));
        // Reads the first request the server received, and the first entry of that request's
        // feedback array.
        JSONObject entry = app.api.getFeedback().get(0).getJSONArray("feedback").getJSONObject(0);
        assertEquals(2, entry.getInt("error_code"));
        assertEquals("Hakt", entry.getString("message"));
        assertEquals("Arte", entry.getString("current_station"));
    }

    @Test
    public void refusedReportSaysItFailed() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // Refusal is switched on after start-up, so only the report itself meets it; the feedback
        // list then stays empty.
        app.api.setRefuseFeedback(true);

        assertEquals(activity.getString(R.string.feedback_failed), send(open(activity)));
        assertTrue(app.api.getFeedback().isEmpty());
    }

    @Test
    public void reportToAnUnreachableServerSaysItFailed() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // Once the server is stopped, the send fails to connect and must end in the same failure
        // toast as a refusal.
        app.api.stop();

        assertEquals(activity.getString(R.string.feedback_failed), send(open(activity)));
    }

    private static AlertDialog open(SchoenerFernsehenActivity activity) {
        assertTrue(Menus.pick(activity, R.id.menu_warning));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses Send and waits (ten seconds at most) for the toast that the server's answer brings. */
    private static String send(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest toast text stays null until a toast is shown, so the wait ends at the first
        // one.
        RunningApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}

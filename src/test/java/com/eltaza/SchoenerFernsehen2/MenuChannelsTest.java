/*
 * Exercises the channel entries of the main screen's options menu against the rule's local API:
 * sharing the current channel, custom channel lists added through a link, hiding and sorting
 * channels, and the channel info dialog. Each test opens the menu through Menus.pick and finds the
 * resulting dialog by its fragment tag or as the latest AlertDialog. It then acts on the dialog's
 * views and waits until the channel list's row count reflects the change. The channel list is
 * compared as one semicolon-joined string of names, so both order and content are checked at once.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.fragments.CustomChannelDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.ManageChannelDialogFragment;
import com.eltaza.SchoenerFernsehen2.guide.Channel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The channel jobs of the main screen's options menu: share, custom channels, channel management, channel info. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuChannelsTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private static void tap(ListView list, int position) {
        // A fresh row view is built for the click; idling afterwards lets the selection take
        // effect before the caller asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        RunningApp.idle();
    }

    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Every name is followed by ';', so three channels give "A;B;C;" and an empty list
            // gives an empty string; the cast assumes Channel items.
            names.append(((Channel) list.getItemAtPosition(i)).getChannelName()).append(';');
        }
        return names.toString();
    }

    /** Runs the main looper until the list holds count rows, or ten seconds have passed. */
    private static void awaitCount(ListView list, int count) {
        RunningApp.idleUntil(() -> list.getCount() == count);
    }

    private static AlertDialog dialog(SchoenerFernsehenActivity activity, String tag) {
        // A tag with no fragment behind it makes the lookup return null, and the cast chain then
        // throws.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void shareSendsTheCurrentChannelAndItsProgramme() throws Exception {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a mail activity that accepts ACTION_SEND of text/html, so the package manager
        // has a target for the share intent.
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/html");
        packages.addIntentFilterForActivity(mail, filter);
        SchoenerFernsehenActivity activity = app.startMain();
        // Row 1 is Arte, so the shared text names Arte and its current programme, Doku.
        tap(RunningApp.channelList(activity), 1);

        assertTrue(Menus.pick(activity, R.id.menu_share));
        // Fires the submenu entry with identifier 0, which starts the share intent that the shadow
        // records.
        activity.menu.findItem(R.id.menu_share).getSubMenu().performIdentifierAction(0, 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(mail, sent.getComponent());
        assertEquals("Ich schaue gerade Arte mit Schöner Fernsehen. Doku",
                sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void customChannelsAreListedRemovedAndSaved() throws Exception {
        // A view link whose last path segment is the encoded URL of a list served by the local API
        // on its own port.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://android.schoener-fernsehen.com/add_channel/tv/"
                + Uri.encode("http://127.0.0.1:" + app.api.getPort() + "/lists/a.xml")));
        APIActivity offer = Robolectric.buildActivity(APIActivity.class, link).setup().get();
        // Accepts the offer to add the list, then waits until APIActivity finishes, so the list is
        // stored before the main screen starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idleUntil(offer::isFinishing);
        SchoenerFernsehenActivity activity = app.startMain();
        ListView channels = RunningApp.channelList(activity);
        RunningApp.idleUntil(channels, 5);
        // The three built-in channels come first, followed by the two channels from the added
        // list.
        assertEquals("Das Erste;Arte;Kanal Süd;Eins;Zwei;", names(channels));

        // Menu item id 1 opens the custom channel dialog, which is found by its fragment tag.
        assertTrue(Menus.pick(activity, 1));
        AlertDialog dialog = dialog(activity, CustomChannelDialogFragment.customChannelAction);
        ListView custom = (ListView) dialog.findViewById(R.id.customChannelListView);
        assertEquals(2, custom.getCount());
        custom.getAdapter().getView(0, null, custom).findViewById(R.id.removeChannelItem).performClick();
        // Removes the first custom row, Eins, and confirms it, so the list drops from five rows to
        // four.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitCount(channels, 4);
        assertEquals("Das Erste;Arte;Kanal Süd;Zwei;", names(channels));

        assertTrue(Menus.pick(activity, 1));
        dialog = dialog(activity, CustomChannelDialogFragment.customChannelAction);
        assertEquals(1, ((ListView) dialog.findViewById(R.id.customChannelListView)).getCount());
        // With one custom channel left, the negative button leaves only the three built-in
        // channels.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitCount(channels, 3);
        assertEquals("Das Erste;Arte;Kanal Süd;", names(channels));
    }

    @Test
    public void channelManagementHidesAChannelAndSorts() {
        SchoenerFernsehenActivity activity = app.startMain();
        ListView channels = RunningApp.channelList(activity);

        assertTrue(Menus.pick(activity, R.id.menu_channel_management));
        // Waits for the management fragment to be added before reading its dialog.
        RunningApp.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(ManageChannelDialogFragment.CHANNEL_DIALOG_TAG) != null);
        AlertDialog dialog = dialog(activity, ManageChannelDialogFragment.CHANNEL_DIALOG_TAG);
        ListView rows = (ListView) dialog.findViewById(R.id.manageChannelListView);
        assertEquals(3, rows.getCount());
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals("Kanal Süd", ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
        // Clicking the check on row 2 hides Kanal Süd; sort option 1 then puts Arte before Das
        // Erste, and idling lets the spinner's selection callback run.
        row.findViewById(R.id.checkChannelItem).performClick();
        ((Spinner) dialog.findViewById(R.id.channelSort)).setSelection(1);
        RunningApp.idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two channels remain after hiding one of the three.
        awaitCount(channels, 2);
        assertEquals("Arte;Das Erste;", names(channels));
    }

    @Test
    public void channelInfoShowsTheCurrentChannel() {
        SchoenerFernsehenActivity activity = app.startMain();
        ListView channels = RunningApp.channelList(activity);
        // Tapping row 1 and then row 0 shows that the highlight moves rather than accumulates.
        tap(channels, 1);
        tap(channels, 0);
        for (int i = 0; i < 3; i++) {
            // Only row 0, the current channel, uses channel_selected; every other row uses
            // channel_unselected.
            assertEquals(i == 0 ? R.drawable.channel_selected : R.drawable.channel_unselected,
                    shadowOf(channels.getAdapter().getView(i, null, channels).getBackground()).getCreatedFromResId());
        }

        assertTrue(Menus.pick(activity, R.id.menu_channel_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The info dialog reflects the current channel, Das Erste, with its programme and viewer
        // count as the local API supplies them.
        assertEquals("Das Erste", ((TextView) dialog.findViewById(R.id.channelName)).getText().toString());
        assertEquals("Nachrichten", ((TextView) dialog.findViewById(R.id.programTitle)).getText().toString());
        assertEquals("1200", ((TextView) dialog.findViewById(R.id.viewersBox)).getText().toString());
    }
}

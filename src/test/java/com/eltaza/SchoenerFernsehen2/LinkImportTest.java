package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.guide.content.channels.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.ChannelList;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Channel lists offered by links (web link, ltvlink, addnewtvchannel) and picked from a file on the main screen:
 * each is imported into the custom channels with its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkImportTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * One held executor per test instance, reused by every open(); queued work runs only when
     * runAll is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    /** Opens the link as the browser does (the system picks this app for it), then presses the dialog's button. */
    private APIActivity open(String link, int button) {
        // Points AsyncTask at the held executor before the activity is built, so its download is
        // queued, not run at once.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route this link to APIActivity, as the system would when the browser
        // follows it.
        assertEquals(APIActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        APIActivity activity = Robolectric.buildActivity(APIActivity.class, view).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.new_channel_list), shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idle hands the click to the main thread, runAll runs the queued download, and the second
        // idle delivers its result with the toast and finish.
        RunningApp.idle();
        background.runAll();
        RunningApp.idle();
        return activity;
    }

    private static String customChannels() throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        // Parses the cached custom list, with "[]" when the pref is absent, and returns the
        // channel names in order, for example "[Eins, Zwei]".
        for (Channel c : ChannelList.parse(ActivityUtils.getStringPref(RuntimeEnvironment.getApplication(),
                "com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE", "[]")).getChannels()) {
            names.add(c.getName());
        }
        return names.toString();
    }

    @Test
    public void eachKindOfLinkImportsItsList() throws Exception {
        String host = "127.0.0.1:" + app.api.getPort();
        // A web link carries the list's URL, percent-encoded, as the segment after
        // add_channel/tv/.
        APIActivity activity = open("http://android.schoener-fernsehen.com/add_channel/tv/"
                + Uri.encode("http://" + host + "/lists/a.xml"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.channel_list_added), ShadowToast.getTextOfLatestToast());
        assertEquals("[Eins, Zwei]", customChannels());

        // The pref keeps what earlier opens stored, so after b.xml the cache reads Eins HD, Zwei,
        // Drei.
        activity = open("ltvlink://" + Uri.encode(host) + "/" + Uri.encode("lists/b.xml"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.channel_list_added), ShadowToast.getTextOfLatestToast());
        assertEquals("[Eins HD, Zwei, Drei]", customChannels());

        // c.xml gives the not-added toast and leaves the cache unchanged, while the activity still
        // finishes.
        activity = open("addnewtvchannel://" + Uri.encode(host) + "/" + Uri.encode("lists/c.xml"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.channel_list_not_added), ShadowToast.getTextOfLatestToast());
        assertEquals("[Eins HD, Zwei, Drei]", customChannels());
    }

    @Test
    public void noThanksOrALinkWithoutListCloses() throws Exception {
        String list = Uri.encode("http://127.0.0.1:" + app.api.getPort() + "/lists/a.xml");
        assertTrue(open("http://android.schoener-fernsehen.com/add_channel/tv/" + list, AlertDialog.BUTTON_NEGATIVE)
                .isFinishing());
        // Without the tv segment the link is treated as carrying no list and only closes.
        assertTrue(open("http://android.schoener-fernsehen.com/add_channel/" + list, AlertDialog.BUTTON_POSITIVE)
                .isFinishing());
        // Replacing a.xml gives a list URL that, once decoded, ends in 100%.xml; it too closes.
        assertTrue(open("http://android.schoener-fernsehen.com/add_channel/tv/" + list.replace("a.xml", "100%25.xml"),
                AlertDialog.BUTTON_POSITIVE).isFinishing());
        // None of the three opens showed a toast or stored any channel.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("[]", customChannels());
    }

    @Test
    @Config(qualifiers = "land")
    public void aPickedFileIsImportedAndTheChannelsReload() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // A subdirectory and a .txt file beside the list show the picker's filtering: the listing
        // is the parent entry, the .ltv file and sub/, with notes.txt left out.
        File dir = Environment.getExternalStorageDirectory();
        new File(dir, "sub").mkdirs();
        new File(dir, "notes.txt").createNewFile();
        writeList("1000");

        // The menu pick must succeed and starts the picker for a result.
        assertTrue(Menus.pick(activity, 3));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is built from the very intent the main screen started.
        FilePicker picker = Robolectric.buildActivity(FilePicker.class, pick.intent).setup().get();
        ListView rows = picker.getListView();
        ArrayList<Object> shown = new ArrayList<Object>();
        for (int i = 0; i < rows.getCount(); i++) {
            shown.add(rows.getItemAtPosition(i));
        }
        assertEquals("[.., sender.ltv, sub/]", shown.toString());
        // The row is found by its item value, so the click does not depend on the listing's order.
        rows.performItemClick(null, shown.indexOf("sender.ltv"), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Hands the picker's result intent back to the main screen as the answer to its request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ListView channels = RunningApp.channelList(activity);
        // The channel list grows from three rows to four once the picked channel Datei is added.
        RunningApp.idleUntil(channels, 4);
        assertEquals(4, channels.getCount());
        assertEquals(activity.getString(R.string.channel_list_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "land")
    public void aPickedFileWithAWordForItsTimestampAddsNothing() throws Exception {
        SchoenerFernsehenActivity activity = app.startMain();
        // A word where the timestamp's number belongs makes the list fail to import.
        writeList("gestern");

        assertTrue(Menus.pick(activity, 3));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        FilePicker picker = Robolectric.buildActivity(FilePicker.class, pick.intent).setup().get();
        // Position 1, after the parent entry, is sender.ltv, the only file in the directory.
        picker.getListView().performItemClick(null, 1, 0);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String notAdded = activity.getString(R.string.channel_list_not_added);
        // The test waits for the toast, since the channel count never changes that it could wait
        // on.
        RunningApp.idleUntil(() -> notAdded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notAdded, ShadowToast.getTextOfLatestToast());
        assertEquals(3, RunningApp.channelList(activity).getCount());
    }

    /** Writes the list file sender.ltv with one channel and the given timestamp. */
    private void writeList(String timestamp) throws IOException {
        // Writes one channel named Datei pointing at live/9.f4m on the local api server, with the
        // timestamp placed verbatim; any earlier sender.ltv is overwritten.
        FileWriter list = new FileWriter(new File(Environment.getExternalStorageDirectory(), "sender.ltv"));
        list.write("<channels><timestamp>" + timestamp + "</timestamp><channel><name>Datei</name><url>http://127.0.0.1:"
                + app.api.getPort() + "/live/9.f4m</url></channel></channels>");
        list.close();
    }
}

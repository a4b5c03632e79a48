/*
 * Tests the wishlist dialog of the main screen using titles marked in Arte's guide during an
 * earlier run. startOnASlowNetwork marks titles and closes the app, then routes AsyncTask work
 * through a paused executor, so the restarted screen has no channels yet. The dialog is opened and
 * changed while the network is held back. assertNoMatchPanel then releases the network and checks
 * that no match panel appears. The order matters: removals made before the channels arrive must
 * already count when the guide is matched against the wishlist.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The wishlist dialog: the titles marked in the guide, removing one, removing all, the empty list; removals reach the match panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuWishlistTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /** Holds the app's background tasks back until the test lets them through, as a slow network does. */
    private final PausedExecutorService network = new PausedExecutorService();

    /** Starts the main screen, marks these later shows of Arte's guide for the wishlist, and closes the app. */
    static void wishInArteGuideAndClose(String... titles) {
        ActivityController<SchoenerFernsehenActivity> controller = RunningApp.start(
                new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class));
        SchoenerFernsehenActivity activity = controller.get();
        ListView channels = RunningApp.channelList(activity);
        // Row 1 is Arte, whose guide is opened next.
        channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
        assertTrue(Menus.pick(activity, R.id.menu_program_guide));
        ListView guide = activity.epgFragment.getListView();
        RunningApp.idleUntil(guide, 2);
        // Checks every guide row whose title is one of the given titles.
        for (int pos = 0; pos < guide.getCount(); pos++) {
            if (Arrays.asList(titles).contains(((Recording) guide.getItemAtPosition(pos)).getTitle())) {
                guide.setItemChecked(pos, true);
            }
        }
        // The wishlist button is found through the decor view and clicked, which saves the checked
        // rows.
        activity.getWindow().getDecorView().findViewById(R.id.wishlist).performClick();
        RunningApp.idle();
        // A full teardown, so the next start reads the stored wishlist.
        controller.pause().stop().destroy();
    }

    /** Marks these shows of Arte's guide and starts the app again; its channels arrive only when the network is let through. */
    private SchoenerFernsehenActivity startOnASlowNetwork(String... titles) {
        wishInArteGuideAndClose(titles);
        // The executor is installed after the first run, so only the restarted screen's tasks are
        // held back.
        ShadowPausedAsyncTask.overrideExecutor(network);
        return Robolectric.buildActivity(SchoenerFernsehenActivity.class).setup().get();
    }

    /** Lets the channels in, Arte's Doku just begun, and checks that no wishlist match slides in. */
    private void assertNoMatchPanel(SchoenerFernsehenActivity activity) {
        // Releases every queued task, then waits for the three channels to arrive.
        network.runAll();
        RunningApp.idleUntil(RunningApp.channelList(activity), 3);
        // Three seconds of looper time give the match panel the chance to slide in before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.wishlistHolder).getVisibility());
    }

    @Test
    public void listRemoveOneRemoveAllThenEmpty() {
        SchoenerFernsehenActivity activity = startOnASlowNetwork("Konzert", "Doku");
        AlertDialog dialog = open(activity);
        assertTrue(dialog.isShowing());
        assertEquals(2, activity.wishlistView.getCount());

        ListView list = activity.wishlistView;
        // The order of the rows is not fixed, so Doku's row is found by its title.
        int doku = "Doku".equals(title(list, 0)) ? 0 : 1;
        // checkedPerformClick also asserts that the remove button is clickable.
        shadowOf((View) list.getChildAt(doku).findViewById(R.id.removeWishListItem)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.wishlistView.getCount());
        assertEquals("Konzert", title(activity.wishlistView, 0));
        // Doku has been removed, so Doku, which has just begun, must not bring up the panel.
        assertNoMatchPanel(activity);

        // The negative button removes all remaining titles and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RunningApp.idle();
        assertFalse(dialog.isShowing());

        // With the list empty, the dialog is not shown; a no_wishlist toast appears instead.
        assertFalse(open(activity).isShowing());
        assertEquals(activity.getString(R.string.no_wishlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAllReachesTheMatchPanel() {
        SchoenerFernsehenActivity activity = startOnASlowNetwork("Doku");
        // Removing all titles before the channels arrive must also keep Doku from matching.
        open(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNoMatchPanel(activity);
    }

    private static CharSequence title(ListView list, int row) {
        // getChildAt reads laid-out rows, so the row index must be within the rows on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.program_title)).getText();
    }

    private static AlertDialog open(SchoenerFernsehenActivity activity) {
        assertTrue(Menus.pick(activity, R.id.menu_wishlist));
        // The wishlist dialog is read from the activity's dialog field rather than by fragment
        // tag.
        return (AlertDialog) activity.dialog;
    }
}

package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.otractivity.util.ActivityUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The wishlist dialog: the stored titles, removing one, removing all, the empty list; removals reach the match panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuWishlistTest {
    private static final String KEY = "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL";

    @Rule
    public final RunningApp app = new RunningApp();

    /** Holds the app's background tasks back until the test lets them through, as a slow network does. */
    private final PausedExecutorService network = new PausedExecutorService();

    /** Starts the main screen; its channels arrive only when the network is let through. */
    private SchoenerFernsehenActivity startOnASlowNetwork(String wishlist) {
        ActivityUtils.saveStringPref(RuntimeEnvironment.getApplication(), KEY, wishlist);
        ShadowPausedAsyncTask.overrideExecutor(network);
        return Robolectric.buildActivity(SchoenerFernsehenActivity.class).setup().get();
    }

    /** Lets the channels in, Arte's Doku just begun, and checks that no wishlist match slides in. */
    private void assertNoMatchPanel(SchoenerFernsehenActivity activity) {
        network.runAll();
        RunningApp.idleUntil(RunningApp.channelList(activity), 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.wishlistHolder).getVisibility());
    }

    @Test
    public void listRemoveOneRemoveAllThenEmpty() {
        SchoenerFernsehenActivity activity = startOnASlowNetwork("Tatort,Doku,Konzert");
        AlertDialog dialog = open(activity);
        assertTrue(dialog.isShowing());
        assertEquals(3, activity.wishlistView.getCount());

        ListView list = activity.wishlistView;
        shadowOf((View) list.getChildAt(1).findViewById(R.id.removeWishListItem)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Tatort,Konzert", ActivityUtils.getStringPref(activity, KEY, ""));
        assertEquals(2, activity.wishlistView.getCount());
        assertEquals("Konzert", ((TextView) activity.wishlistView.getChildAt(1).findViewById(R.id.program_title)).getText());
        assertNoMatchPanel(activity);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RunningApp.idle();
        assertFalse(dialog.isShowing());

        assertFalse(open(activity).isShowing());
        assertEquals(activity.getString(R.string.no_wishlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAllReachesTheMatchPanel() {
        SchoenerFernsehenActivity activity = startOnASlowNetwork("Doku");
        open(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNoMatchPanel(activity);
    }

    private static AlertDialog open(SchoenerFernsehenActivity activity) {
        assertTrue(Menus.pick(activity, R.id.menu_wishlist));
        return (AlertDialog) activity.dialog;
    }
}

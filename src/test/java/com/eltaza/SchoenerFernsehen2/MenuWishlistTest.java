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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wishlist dialog: the stored titles, removing one, removing all, and the empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuWishlistTest {
    private static final String KEY = "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL";

    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void listRemoveOneRemoveAllThenEmpty() {
        SchoenerFernsehenActivity activity = app.startMain();
        ActivityUtils.saveStringPref(activity, KEY, "Tatort,Konzert,Doku");
        AlertDialog dialog = open(activity);
        assertTrue(dialog.isShowing());
        assertEquals(3, activity.wishlistView.getCount());

        ListView list = activity.wishlistView;
        shadowOf((View) list.getChildAt(1).findViewById(R.id.removeWishListItem)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Tatort,Doku", ActivityUtils.getStringPref(activity, KEY, ""));
        assertEquals(2, activity.wishlistView.getCount());
        assertEquals("Doku", ((TextView) activity.wishlistView.getChildAt(1).findViewById(R.id.program_title)).getText());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RunningApp.idle();
        assertEquals("", ActivityUtils.getStringPref(activity, KEY, "?"));
        assertFalse(dialog.isShowing());

        assertFalse(open(activity).isShowing());
        assertEquals(activity.getString(R.string.no_wishlist), ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog open(SchoenerFernsehenActivity activity) {
        assertTrue(Menus.pick(activity, R.id.menu_wishlist));
        return (AlertDialog) activity.dialog;
    }
}

/*
 * Covers the menu entries that change what the main screen shows or leave it: pane switching, the
 * home button, fullscreen with back undoing it in stages, mute, close, the DMCA screen and
 * remove-ads. A fresh activity is started before every test and kept in a field. The helper pick
 * asserts that the menu handled the id, lastScript returns the last URL the web view loaded, and
 * page checks that the pager's front fragment is shown before returning its title. Player commands
 * are observed only as javascript: URLs loaded into the web view.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.eltaza.SchoenerFernsehen2.fragments.BillingDialogFragment;
import com.eltaza.otractivity.util.ActivityUtils;
import com.viewpagerindicator.TitleProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's menu jobs that switch panes, change the screen or leave it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuScreenTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private SchoenerFernsehenActivity activity;

    @Before
    public void start() {
        // Runs before each test, so every test gets its own activity.
        activity = app.startMain();
    }

    private void pick(int id) {
        assertTrue(Menus.pick(activity, id));
    }

    private String lastScript() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /** The title of the page in front of the pager, whose content must show. */
    private String page() {
        // The fragments list is indexed by pager position; a fragment without a view yet would
        // fail here with a null.
        assertTrue(((Fragment) activity.fragments.get(activity.pager.getCurrentItem())).getView().isShown());
        return ((TitleProvider) activity.pager.getAdapter()).getTitle(activity.pager.getCurrentItem());
    }

    @Test
    public void panesSwitch() {
        pick(R.id.menu_recordings);
        assertEquals(activity.getString(R.string.recordings), activity.getTitle());
        assertEquals(activity.getString(R.string.recordings), page());

        pick(R.id.menu_chat);
        assertEquals(activity.getString(R.string.chat), page());
        pick(R.id.menu_program_guide);
        assertEquals(activity.getString(R.string.program_guide), activity.getTitle());
        assertEquals(activity.getString(R.string.program_guide), page());

        // Choosing video shows the web view and asks the player to show video.
        pick(R.id.menu_video);
        assertEquals(activity.getString(R.string.video_panel), page());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("javascript:showVideo();", lastScript());
        // Moving the pager directly must change the front page just as the menu does.
        activity.pager.setCurrentItem(1);
        assertEquals(activity.getString(R.string.program_guide), page());
    }

    @Test
    public void homeGoesToTheVideoTab() {
        // Starts on page 0, so the jump to index 2, the video page, is visible.
        activity.pager.setCurrentItem(0);
        // The click goes to the home view's grandparent, and checkedPerformClick also asserts that
        // it is clickable.
        shadowOf((View) activity.findViewById(android.R.id.home).getParent().getParent()).checkedPerformClick();
        RunningApp.idle();
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void fullscreenHidesTheControlsAndBackBringsThemBackInStages() {
        // Fullscreen hides both the action bar and the rest of the controls.
        pick(R.id.menu_fullscreen);
        assertControls(false, false);

        // Each back press undoes one stage: the first restores the action bar, the second the
        // divider, the indicator and the channel pane, and only the third finishes the activity
        // and sets kill_sf.
        back();
        assertControls(true, false);
        back();
        assertControls(true, true);
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
        assertTrue(ActivityUtils.getBooleanPref(activity, "kill_sf"));
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void assertControls(boolean actionBar, boolean rest) {
        // One second of looper time lets posted visibility changes land before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int visibility = rest ? View.VISIBLE : View.GONE;
        assertEquals(actionBar, activity.getSupportActionBar().isShowing());
        assertEquals(visibility, activity.findViewById(R.id.divider).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.indicator).getVisibility());
        // The channel pane counts as shown when its parent's layout weight is above zero.
        assertEquals(rest, ((LinearLayout.LayoutParams) ((View) activity.findViewById(R.id.channel_list_fragment)
                .getParent()).getLayoutParams()).weight > 0);
    }

    @Test
    public void muteTogglesInThePlayer() {
        // Each pick toggles the sound, so two picks load mute and unmute in either order;
        // comparing them as sets avoids depending on the starting state.
        pick(R.id.menu_test);
        String first = lastScript();
        pick(R.id.menu_test);
        assertEquals(new HashSet<String>(Arrays.asList("javascript:mute()", "javascript:unmute()")),
                new HashSet<String>(Arrays.asList(first, lastScript())));
    }

    @Test
    public void closeFinishes() {
        pick(R.id.menu_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dmcaOpensItsScreen() {
        pick(R.id.menu_dmca);
        assertEquals(DMCAActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsOffersBothPeriodsAndAdsStayWithoutANewPurchase() {
        // A stored monthly purchase whose time, 1000 ms after the epoch, lies long in the past, so
        // it is expected not to turn ads off.
        Transaction expired = new Transaction();
        expired.productId = "ad_free_month";
        expired.purchaseState = Transaction.PurchaseState.PURCHASED;
        expired.purchaseTime = 1000L;
        BillingController.storeTransaction(activity, expired);
        pick(R.id.menu_remove_ads);
        AlertDialog dialog = (AlertDialog) ((BillingDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BillingDialogFragment.TAG)).getDialog();
        // Both periods are offered, month first, with their prices.
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Ein Monat ohne Werbung - 0.50 €", dialog.getListView().getAdapter().getItem(0));
        assertEquals("Ein halbes Jahr ohne Werbung - 1.99 €", dialog.getListView().getAdapter().getItem(1));

        // Clicking the first offer alone completes no purchase, so adsEnabled stays true.
        shadowOf(dialog).clickOnItem(0);
        RunningApp.idle();
        assertTrue(SchoenerFernsehenActivity.adsEnabled.get());
    }
}

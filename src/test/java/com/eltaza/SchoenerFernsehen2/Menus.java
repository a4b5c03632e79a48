/*
 * Taps an options-menu item for tests by looking it up in the activity's menu field and sending
 * its id through the window's options panel, so only a present, enabled, visible item gets
 * through.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.Window;

import com.actionbarsherlock.view.MenuItem;

/** Picks items of the main screen's ActionBarSherlock options menu as a user's tap does. */
final class Menus {
    private Menus() {
    }

    /**
     * Runs the item through the window's options panel (native menu, ABS wrapper, the activity's handler), then idles
     * the main looper. False when the menu does not hold the item, or holds it disabled or hidden.
     */
    static boolean pick(SchoenerFernsehenActivity activity, int itemId) {
        // A null menu, meaning the options menu has not been built yet, counts the same as a
        // missing item.
        MenuItem item = activity.menu == null ? null : activity.menu.findItem(itemId);
        if (item == null || !item.isEnabled() || !item.isVisible()) {
            return false;
        }
        // The flags argument 0 asks for no extra panel behaviour. The idle that follows runs
        // whatever the handler posted to the main looper before the caller checks the result.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
        RunningApp.idle();
        return true;
    }
}

/*
 * Translates D-pad presses on the view into the activity's navigation: up and down move within the
 * current tab, left and right switch tabs, and center or Enter opens the selection there.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.KeyEvent;
import android.view.View;

/**
 * Maps the remote's D-pad keys to list moves, tab switches and opening the selection.
 */
final class RemoteKeyListener implements View.OnKeyListener {
    final SchoenerFernsehenActivity activity;

    RemoteKeyListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down acts; key-up returns false, so one press triggers exactly one move.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                activity.moveUpInCurrentTab();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                activity.moveDownInCurrentTab();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                activity.previousTab();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                activity.nextTab();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                activity.openSelectionInCurrentTab();
                return true;
            default:
                // Other keys return false and go on to the view's default handling.
                return false;
        }
    }
}

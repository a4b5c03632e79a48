/*
 * On confirm, reads the typed number of minutes and starts the channel list's sleep timer with
 * that many seconds.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Starts the sleep timer with the minutes typed into the field.
 */
final class DurationInputListener implements DialogInterface.OnClickListener {
    final SchoenerFernsehenActivity activity;
    private final EditText input;

    DurationInputListener(SchoenerFernsehenActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Example: "45" gives 2700; the 60L makes the product a long. Empty or non-numeric text
        // throws NumberFormatException.
        activity.channelListFragment.startSleepTimer(
                Integer.parseInt(input.getText().toString()) * 60L);
    }
}

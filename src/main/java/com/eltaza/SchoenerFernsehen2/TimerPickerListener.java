/*
 * Handles a dialog button click by passing the picker's value, multiplied by 60, to the channel
 * list fragment's sleep timer.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * Starts the sleep timer with the minutes chosen in the picker.
 */
final class TimerPickerListener implements DialogInterface.OnClickListener {
    final SchoenerFernsehenActivity activity;
    private final NumberPicker picker;

    TimerPickerListener(SchoenerFernsehenActivity activity, NumberPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The long literal 60L makes the product a long, so a picked 45 gives 2700L.
        activity.channelListFragment.startSleepTimer(picker.getValue() * 60L);
    }
}

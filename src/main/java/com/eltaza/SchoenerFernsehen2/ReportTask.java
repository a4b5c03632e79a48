package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.data.json.TimedText;
import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Shows one server message in an info dialog.
 */
final class ReportTask implements Runnable {
    final EntryListUpdateListener entryListUpdateListener;
    private final TimedText text;

    ReportTask(EntryListUpdateListener entryListUpdateListener, TimedText text) {
        this.entryListUpdateListener = entryListUpdateListener;
        this.text = text;
    }

    @Override
    public void run() {
        ActivityUtils.showInfoDialog(entryListUpdateListener.activity, text.getText());
    }
}

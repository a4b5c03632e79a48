package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.json.TimedText;
import com.eltaza.SchoenerFernsehen2.tasks.ResultCallbackTask;

import java.util.ArrayList;

final class EntryListUpdateListener extends ResultCallbackTask {
    final SchoenerFernsehenActivity activity;

    EntryListUpdateListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        if (result.size() > 0) {
            // Every element must be a TimedText. Each entry is posted separately to the UI thread
            // in list order, and an empty result posts nothing.
            for (TimedText text : (ArrayList<TimedText>) result) {
                activity.runOnUiThread(new ReportTask(this, text));
            }
        }
    }
}

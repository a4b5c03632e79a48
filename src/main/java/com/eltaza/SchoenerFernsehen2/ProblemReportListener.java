/*
 * On confirm, turns the spinner's chosen label into a ProblemReportType by comparing it with the
 * localized reason strings, then sends the report with the typed message through the activity.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Sends the problem report with the reason chosen in the spinner and the typed message.
 */
final class ProblemReportListener implements DialogInterface.OnClickListener {
    final SchoenerFernsehenActivity activity;
    private final Spinner spinner;
    private final TextView messageField;

    ProblemReportListener(SchoenerFernsehenActivity activity, Spinner spinner, TextView messageField) {
        this.activity = activity;
        this.spinner = spinner;
        this.messageField = messageField;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // OTHER is the fallback for any label that matches none of the four strings.
        ProblemReportType type = ProblemReportType.OTHER;
        // getSelectedItem returns null when the spinner has no selection, and toString would then
        // throw.
        String selected = spinner.getSelectedItem().toString();
        // Labels are compared as text in the current locale, so the spinner entries must come from
        // the same string resources; example: choosing the no-sound entry gives NO_SOUND.
        if (selected.equals(activity.getString(R.string.no_sound)))
            type = ProblemReportType.NO_SOUND;
        else if (selected.equals(activity.getString(R.string.endless_buffering)))
            type = ProblemReportType.ENDLESS_BUFFERING;
        else if (selected.equals(activity.getString(R.string.extremely_bad_picture)))
            type = ProblemReportType.BAD_PICTURE;
        else if (selected.equals(activity.getString(R.string.warn_recommend_channels)))
            type = ProblemReportType.RECOMMEND_CHANNEL;
        activity.sendProblemReport(type, messageField.getText().toString());
    }
}

/*
 * Click handler for the feedback form. It turns the spinner's selection into a problem code and
 * gathers the message, a timestamp and a device description. It then shows all of them in a
 * summary dialog built from the feedback_send string. The spinner and message field are passed in
 * at construction and read again on each click, and the dialog's only button just dismisses it.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltaza.otractivity.util.ActivityUtils;

import java.util.Calendar;
import java.util.Locale;

final class ShareFeedbackClickListener implements View.OnClickListener {
    private final Spinner spinner;
    private final TextView messageField;
    final SchoenerFernsehenActivity activity;

     ShareFeedbackClickListener(SchoenerFernsehenActivity activity, Spinner spinner, TextView messageField) {
        this.activity = activity;
        this.spinner = spinner;
        this.messageField = messageField;
    }

    @Override
    public final void onClick(View v) {
        // Starts as OTHER (4), so a selection that matches none of the strings below keeps code 4.
        int type = ProblemReportType.OTHER.code;
        String selected = spinner.getSelectedItem().toString();
        // Compared with the localized strings, so the spinner entries must come from these same
        // resources; for example, the no_sound text gives code 1.
        if (selected.equals(activity.getString(R.string.no_sound)))
            type = ProblemReportType.NO_SOUND.code;
        else if (selected.equals(activity.getString(R.string.endless_buffering)))
            type = ProblemReportType.ENDLESS_BUFFERING.code;
        else if (selected.equals(activity.getString(R.string.extremely_bad_picture)))
            type = ProblemReportType.BAD_PICTURE.code;
        else if (selected.equals(activity.getString(R.string.other_problem)))
            type = ProblemReportType.OTHER.code;
        else if (selected.equals(activity.getString(R.string.warn_recommend_channels)))
            type = ProblemReportType.RECOMMEND_CHANNEL.code;
        String message = messageField.getText().toString();
        // Epoch milliseconds divided by 1000 give whole seconds, e.g. 5999 ms gives 5; the locale
        // does not change the epoch value.
        long timestamp = Calendar.getInstance(Locale.GERMANY).getTimeInMillis() / 1000;
        String processor = ActivityUtils.getProcessorName();
        StringBuilder sbDevice = new StringBuilder();
        // Fingerprint, then three slashes, then app version, app code, OS release, SDK level,
        // network kind and memory info, separated by single slashes.
        sbDevice.append(Build.FINGERPRINT).append("///");
        sbDevice.append(activity.getString(R.string.app_verson)).append("/");
        sbDevice.append(activity.getString(R.string.app_code)).append("/");
        sbDevice.append(Build.VERSION.RELEASE).append("/");
        sbDevice.append(Build.VERSION.SDK_INT).append("/");
        sbDevice.append(ActivityUtils.isWifiOrEthernetConnected(activity) ? "WIFI|ETHERNET" : "MOBILE").append("/");
        sbDevice.append(ActivityUtils.getMemoryInfo());
        String device = sbDevice.toString();
        String flash = ActivityUtils.getFlashPlayerVersion(activity);
        // pid is null when no channel is playing and is formatted into the message that way.
        String pid = activity.currentChannel != null
                ? activity.currentChannel.getChannelName() : null;
        AlertDialog.Builder alertBox = new AlertDialog.Builder(activity);
        alertBox.setTitle(R.string.feedback_to_send);
        // Eight format arguments in this order; the string resource must use them in the same
        // positions.
        alertBox.setMessage(activity.getString(R.string.feedback_send, type, selected, message,
                timestamp, processor, device, flash, pid));
        alertBox.setPositiveButton(R.string.ok, new FeedbackDismissListener(this));
        AlertDialog ad = alertBox.create();
        ad.show();
    }
}

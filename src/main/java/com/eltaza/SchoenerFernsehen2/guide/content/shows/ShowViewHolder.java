package com.eltaza.SchoenerFernsehen2.guide.content.shows;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

/**
 * View holder of a show row.
 */
public final class ShowViewHolder {

    /** Text view to show the title. */
    private TextView title = null;

    /** Text view to show the description. */
    private TextView description = null;

    /** Text view to show the start time. */
    private TextView startTime = null;

    /** Text view to show the end time. */
    private TextView endTime = null;

    /** Alarm icon. */
    private ImageView alarmIcon = null;

    /** Constructor.
     * @param rowView View
     */
    ShowViewHolder(final View rowView) {
        // The layout must contain all five ids.
        this.title = rowView.findViewById(R.id.program_title);
        this.description = rowView.findViewById(R.id.program_description);
        this.startTime = rowView.findViewById(R.id.time_start);
        this.endTime = rowView.findViewById(R.id.time_end);
        this.alarmIcon = rowView.findViewById(R.id.alarm_icon);
    }

    /**
     * Bind the View to the holder object.
     * @param recording encapsulates show data
     */
    final void bind(final Recording recording) {
        title.setText(recording.getTitle());
        description.setText(recording.getDescription());
        startTime.setText(recording.getStartDateTime());
        endTime.setText(recording.getEndDateTime());

        // Show the alarm icon only if an alarm is set
        ViewGroup showInfo = (ViewGroup) title.getParent().getParent();
        // Both branches set visibility, so a recycled row drops a stale alarm icon.
        if (recording.isAlarmSet()) {
            alarmIcon.setVisibility(View.VISIBLE);
        } else {
            alarmIcon.setVisibility(View.GONE);
        }

        // The marker is painted on the grandparent of title, so program_title must stay two levels
        // below a ViewGroup, or the cast fails. An alpha of 80 is about 31% opaque. Both branches
        // are needed because rows are recycled.
        if (recording.isScheduled()) {
            // Mark scheduled shows in a different color
            showInfo.setBackgroundColor(Color.argb(80, 0, 190, 255));
        } else {
            // Remove marker
            showInfo.setBackgroundResource(0);
        }
    }
}

package com.eltaza.SchoenerFernsehen2.guide.content.shows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.receiver.AlarmScheduler;

import java.util.ArrayList;

/**
 * List adapter for shows.
 */
public final class ShowAdapter extends ArrayAdapter {

    /** Activity used to inflate the rows. */
    private Activity activity = null;

    /**
     * Constructor.
     * @param activity Activity
     * @param showList List of shows
     */
    public ShowAdapter(final Activity activity, final ArrayList showList) {
        // The base adapter would fill program_title from toString(). getView is overridden, so
        // ShowViewHolder fills the rows.
        super(activity, R.layout.show_row, R.id.program_title, showList);
        this.activity = activity;
    }

    /**
     * Get the view.
     * @param position Current item position
     * @param convertView View
     * @param parent ViewGroup
     * @return View Rows for display
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ShowViewHolder viewHolder;
        View rowView = convertView;

        // A recycled row already holds its ShowViewHolder in its tag.
        if (rowView == null) {
            // Get a new inflater
            LayoutInflater inflater = LayoutInflater.from(activity);
            rowView = inflater.inflate(R.layout.show_row, null);
            // Configure the ViewHolder
            viewHolder = new ShowViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast UI access instead
            // of searching by findViewById()
            viewHolder = (ShowViewHolder) rowView.getTag();
        }

        // The alarm flag is refreshed from AlarmScheduler on every bind, before ShowViewHolder
        // reads it. If the position is out of range, the exception is only logged. The row then
        // keeps whatever it last showed, or stays unfilled if it was just inflated.
        try {
            // Get Show
            final Recording recording = (Recording) getItem(position);
            // Check for existing alarm and update
            recording.setAlarmSet(AlarmScheduler.isAlarmSet(activity, recording));

            // Use the ViewHolder, fill the show row
            viewHolder.bind(recording);
        } catch (IndexOutOfBoundsException e) {
           e.printStackTrace();
        }

        return rowView;
    }
}

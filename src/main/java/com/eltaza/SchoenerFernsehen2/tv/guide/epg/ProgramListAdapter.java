/*
 * Draws the programme list, where each row shows an EpgEntry's title and formatted start time and
 * is tinted when the entry is marked.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.epg;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;

import java.util.ArrayList;

public final class ProgramListAdapter extends ArrayAdapter {

    private Activity activity;

    public ProgramListAdapter(Activity activity, ArrayList list) {
        super(activity, R.layout.show_row, R.id.program_title, list);

        this.activity = activity;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final ProgramViewHolder holder;

        // A recycled row and its holder are reused when offered. Otherwise a row is inflated and a
        // new holder is stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.recording_row, null);
            holder = new ProgramViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ProgramViewHolder) convertView.getTag();

        try {

            final EpgEntry entry = (EpgEntry) getItem(position);

            holder.getTitleView().setText(entry.getTitle());
            holder.getTimeView().setText(entry.getStartTime());

            // The tint goes on the view group that holds the title. Setting background resource 0
            // for unmarked entries stops a recycled row from keeping an earlier entry's tint.
            ViewGroup parentView = (ViewGroup) holder.getTitleView().getParent();
            if (entry.isMarked())
                parentView.setBackgroundColor(Color.argb(80, 0, 190, 255));
            else
                parentView.setBackgroundResource(0);

        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position is only logged, and the row is returned with whatever
            // content it already had.
            e.printStackTrace();
        }

        return convertView;
    }
}

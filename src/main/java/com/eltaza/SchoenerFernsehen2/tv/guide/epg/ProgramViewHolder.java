/*
 * Caches a programme row's title and start-time views, found once by id when the row is inflated,
 * so later binds of a recycled row skip the lookups.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.epg;

import android.view.View;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

public final class ProgramViewHolder {

    private TextView titleView = null;
    private TextView timeView = null;

    ProgramViewHolder(View base) {

        this.titleView = (TextView) base.findViewById(R.id.program_title);
        this.timeView = (TextView) base.findViewById(R.id.time_start);
    }

    final TextView getTitleView() {
        return this.titleView;
    }

    final TextView getTimeView() {
        return this.timeView;
    }
}

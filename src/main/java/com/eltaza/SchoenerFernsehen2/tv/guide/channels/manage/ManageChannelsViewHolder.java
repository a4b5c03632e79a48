/*
 * Caches a manage-channels row's checkbox and name views, found once by id when the row is
 * inflated, so rebinding a recycled row needs no more lookups.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

public final class ManageChannelsViewHolder {

    private CheckBox checkBox = null;
    private TextView channelName = null;

    ManageChannelsViewHolder(View base) {
        this.checkBox = (CheckBox) base.findViewById(R.id.checkChannelItem);
        this.channelName = (TextView) base.findViewById(R.id.channel_name);
    }

    final CheckBox getCheckBox() {
        return checkBox;
    }

    final TextView getChannelName() {
        return channelName;
    }
}

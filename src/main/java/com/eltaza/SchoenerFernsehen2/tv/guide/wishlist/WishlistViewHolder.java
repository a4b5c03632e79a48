/*
 * Caches a wishlist row's channel-name and programme-title views, found once by id when the row is
 * inflated, so a recycled row is rebound without new lookups.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist;

import android.view.View;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

public final class WishlistViewHolder {

    private TextView channelName = null;
    private TextView programTitle = null;

    WishlistViewHolder(View base) {

        this.channelName = (TextView) base.findViewById(R.id.channel_name);
        this.programTitle = (TextView) base.findViewById(R.id.program_title);
    }

    final TextView getChannelName() {
        return this.channelName;
    }

    final TextView getProgramTitle() {
        return this.programTitle;
    }
}

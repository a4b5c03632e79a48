/*
 * Draws wishlist rows, each showing a Channel's name and the title of the object its getInfo
 * returns. Recycled rows are reused along with their cached holders.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.ArrayList;

public final class WishlistAdapter extends ArrayAdapter {

    private Activity activity;

    public WishlistAdapter(Activity activity, ArrayList list) {
        super(activity, R.layout.wishlist_row, R.id.channel_name, list);

        this.activity = activity;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final WishlistViewHolder holder;
        final View view;
        // A row is inflated and given a holder in its tag only when no recycled view is offered.
        if (convertView == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.wishlist_row, null);
            holder = new WishlistViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (WishlistViewHolder) convertView.getTag();
        }

        // Each item must be a Channel whose getInfo result is non-null, or the cast or the title
        // lookup fails.
        Channel channel = (Channel) getItem(position);

        holder.getChannelName().setText( channel.getChannelName());
        holder.getProgramTitle().setText(channel.getInfo().getTitle());

        return view;
    }


}

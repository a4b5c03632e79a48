/*
 * Backs the manage-channels list, where each row shows a ChannelToggle's name and a checkbox that
 * mirrors its enabled flag. Taps on the checkbox go to CheckBoxClickListener and taps on the name
 * go to CheckRowClickListener. Both update the toggle and then call a ChannelCheckForwarder, which
 * relays the toggle to the listener field.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

import java.util.ArrayList;

public final class ManageChannelsAdapter extends ArrayAdapter {

    /**
     * ChannelCheckForwarder reads this only at click time. When it is null, taps still change the
     * toggles but no one is told.
     */
    ChannelCheckListener listener = null;
    private Activity activity;

    public ManageChannelsAdapter(Activity activity, ArrayList list, ChannelCheckListener listener) {
        super(activity, R.layout.managechannels_dialog_row, R.id.channel_name, list);

        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final ManageChannelsViewHolder holder;
        final View view;
        // A row is inflated only when no recycled view is offered. A recycled row carries its
        // holder in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.managechannels_dialog_row, null);
            holder = new ManageChannelsViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ManageChannelsViewHolder) convertView.getTag();
        }

        final ChannelToggle channelToggle = (ChannelToggle) getItem(position);

        final ChannelCheckForwarder channelCheckForwarder = new ChannelCheckForwarder(this);

        holder.getChannelName().setText(channelToggle.getName());
        // Listeners are replaced on every bind, so a recycled row acts on the toggle it now shows
        // and not on the one it showed before.
        holder.getCheckBox().setOnClickListener(new CheckBoxClickListener(holder, channelToggle, channelCheckForwarder));
        holder.getChannelName().setOnClickListener(new CheckRowClickListener(holder, channelToggle, channelCheckForwarder));

        // setChecked does not fire OnClickListener, so restoring the stored state here triggers no
        // callback.
        holder.getCheckBox().setChecked(channelToggle.isEnabled());

        return view;
    }


}

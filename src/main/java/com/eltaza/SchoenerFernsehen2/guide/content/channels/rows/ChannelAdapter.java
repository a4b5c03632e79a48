package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.Channel;

import java.util.ArrayList;

/**
 * List adapter for custom channels.
 */
public final class ChannelAdapter extends ArrayAdapter {
    /** Activity used to inflate the rows. */
    private Activity activity = null;

    /** Interface to an action provider. */
    ChannelActionListener listener = null;

    /**
     * Constructor.
     * @param activity Activity
     * @param channelList List of custom channels
     * @param listener ChannelActionListener
     */
    public ChannelAdapter(final Activity activity, final ArrayList channelList, final ChannelActionListener listener) {
        // The base adapter would fill channel_name from toString(). getView is overridden, so rows
        // are filled here.
        super(activity, R.layout.customchannels_dialog_row, R.id.channel_name, channelList);
        this.activity = activity;
        // May be null. ChannelClickBridge checks it before forwarding, so clicks are then ignored.
        this.listener = listener;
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
        ChannelViewHolder viewHolder;

        View rowView = convertView;

        // A recycled row already holds its ChannelViewHolder in its tag. Only a fresh row needs a
        // new one.
        if (rowView == null) {
            // Get a new inflater
            LayoutInflater inflater = LayoutInflater.from(activity);
            rowView = inflater.inflate(R.layout.customchannels_dialog_row, null);
            // Configure the ViewHolder
            viewHolder = new ChannelViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast UI access instead
            // of searching by findViewById()
            viewHolder = (ChannelViewHolder) rowView.getTag();
        }

        // Get Custom-Channel
        final Channel channel = (Channel) getItem(position);

        // Listener to the actions
        ChannelActionListener clickBridge = new ChannelClickBridge(this, position);

        // Use the ViewHolder, fill the custom channel row
        viewHolder.getNameView().setText(channel.getName());
        // A new listener replaces the previous one on every bind. This way a recycled remove
        // button reports the current position and channel name, not those of the row it showed
        // before.
        viewHolder.getRemoveButton().setOnClickListener(new RemoveClickListener(viewHolder, clickBridge, channel));

        return rowView;
    }
}

package com.eltaza.SchoenerFernsehen2.guide.content.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;

import java.util.ArrayList;

/**
 * List adapter for chat messages.
 */
public final class ChatAdapter extends ArrayAdapter {
    /** Activity used to inflate the rows. */
    private Activity activity = null;

    /**
     * Constructor.
     * @param activity    Activity
     * @param messageList List of chat messages
     */
    public ChatAdapter(Activity activity, final ArrayList messageList) {
        // The third argument names the TextView the base adapter would fill from each item's
        // toString(). getView is overridden, so ChatViewHolder fills the rows instead.
        super(activity, R.layout.chat_row, R.id.chat_message, messageList);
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
        ChatViewHolder viewHolder;

        View rowView = convertView;

        // A recycled row already carries its ChatViewHolder in its tag. Only a freshly inflated
        // row needs a new one. Every branch must leave a holder in the tag, or the cast below
        // fails when the row is reused.
        if (rowView == null) {
            // Get a new inflater
            LayoutInflater inflater = LayoutInflater.from(activity);
            rowView = inflater.inflate(R.layout.chat_row, null);
            // Configure the ViewHolder
            viewHolder = new ChatViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast UI access instead
            // of searching by findViewById()
            viewHolder = (ChatViewHolder) rowView.getTag();
        }

        // Get Chat-Message
        final ChatMessage chatMessage = (ChatMessage) getItem(position);

        // Use the ViewHolder, fill the chat row
        viewHolder.bind(chatMessage);

        // The list reuses this row for other positions, so bind must reset every view state it
        // sets.
        return rowView;
    }
}

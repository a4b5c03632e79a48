package com.eltaza.SchoenerFernsehen2.guide.content.channels.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

/**
 * View holder of a custom channel row.
 */
public final class ChannelViewHolder {

    /** Text view to show the name of channels. */
    private TextView nameView = null;

    /** Button to remove channels. */
    private ImageView removeButton = null;

    /**
     * Constructor.
     * @param rowView View
     */
    ChannelViewHolder(final View rowView) {
        // Both lookups run once per inflated row. The layout must contain channel_name and
        // removeChannelItem, or getView fails on a null view.
        this.nameView = rowView.findViewById(R.id.channel_name);
        this.removeButton = rowView.findViewById(R.id.removeChannelItem);
    }

    /**
     * @return TextView of the name view
     */
    final TextView getNameView() {
        return nameView;
    }

    /**
     * @return ImageView of the remove button
     */
    final ImageView getRemoveButton() {
        return removeButton;
    }
}

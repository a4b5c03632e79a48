/*
 * Shows the wishlist texts in a dialog, one per row, each with a remove button. Each bind wires
 * the button to a RemoveClickListener that carries the row text. That listener calls a
 * RemoveWishlistItem holding this adapter and the row position, which rewrites the stored wishlist
 * and relays to listener.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;

public final class WishlistDialogAdapter extends ArrayAdapter {

    /**
     * Called with the position and text only after RemoveWishlistItem has rewritten the stored
     * wishlist.
     */
    WishlistRemoveListener listener = null;
    /**
     * Package-visible so that RemoveWishlistItem can read and save preferences through it.
     */
    Activity activity;

    public WishlistDialogAdapter(Activity activity, String[] texts, WishlistRemoveListener listener) {
        super(activity, R.layout.wishlist_dialog_row, R.id.program_title, texts);

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        final WishlistDialogViewHolder holder;
        final View view;
        if (convertView == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.wishlist_dialog_row, null);
            holder = new WishlistDialogViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (WishlistDialogViewHolder) convertView.getTag();
        }

        final String itemText = (String) getItem(position);
        // Built on every bind, so a recycled row reports its current position and text and not
        // those of an earlier item.
        final RemoveWishlistItem clickListener = new RemoveWishlistItem(this, position);

        holder.getTitleView().setText(itemText);
        holder.getRemoveButton().setOnClickListener(new RemoveClickListener(holder, clickListener, itemText));

        return view;
    }


}

/*
 * Caches a wishlist dialog row's title view and remove button, found once by id when the row is
 * inflated, so a recycled row is rebound without new lookups.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;

public final class WishlistDialogViewHolder {

    private TextView titleView = null;
    private ImageView removeButton = null;

    WishlistDialogViewHolder(View base) {

        this.titleView = (TextView) base.findViewById(R.id.program_title);
        this.removeButton = (ImageView) base.findViewById(R.id.removeWishListItem);
    }

    final TextView getTitleView() {
        return this.titleView;
    }

    final ImageView getRemoveButton() {
        return this.removeButton;
    }
}

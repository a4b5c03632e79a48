/*
 * Runnable that fills the activity's wishlist view from the locally stored comma-separated
 * wishlist and shows the wishlist dialog. When nothing is stored, it shows a toast and dismisses
 * the dialog instead. Each row's removal goes to a WishlistItemClickListener built from this
 * runnable.
 */
package com.eltaza.SchoenerFernsehen2;

import android.widget.Toast;

import com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog.WishlistDialogAdapter;
import com.eltaza.otractivity.util.ActivityUtils;

 final class WishlistDialogRunnable implements Runnable { final WishlistHandlerCallback wishlistHandlerCallback;

    WishlistDialogRunnable(WishlistHandlerCallback wishlistHandlerCallback) {
        this.wishlistHandlerCallback = wishlistHandlerCallback;
    }

    @Override
    public final void run() {
        String wishlist = ActivityUtils.getStringPref(wishlistHandlerCallback.activity.getApplicationContext(),
                "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "");
        // For example, "a,b" gives two rows; split drops trailing empty parts, so "a,b," also
        // gives two rows.
        String[] wishlistTable = wishlist.split(",");
        // Tested on the raw string because an empty value still splits into one empty entry.
        if (wishlist.equals("")) {
            Toast.makeText(wishlistHandlerCallback.activity,
                    R.string.no_wishlist,
                    Toast.LENGTH_SHORT).show();
            // In teh case of no element in wishlist, we need to dismiss the
            // wishlist dialog
            wishlistHandlerCallback.activity.dialog.dismiss();
        } else {
            wishlistHandlerCallback.activity.wishlistView.setAdapter(new WishlistDialogAdapter(wishlistHandlerCallback.activity,
                    wishlistTable, new WishlistItemClickListener(this)));
            // Place the wishlist here
            wishlistHandlerCallback.activity.dialog.show();
        }
    }
}

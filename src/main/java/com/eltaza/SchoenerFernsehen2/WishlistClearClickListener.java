package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Clears the wishlist of the channel list's panel and the stored one that WishlistDialogRunnable reads.
 */
final class WishlistClearClickListener implements DialogInterface.OnClickListener {
    final SchoenerFernsehenActivity activity;

    WishlistClearClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.channelListFragment.getRefreshTask().onItemsReady(new ArrayList<String>());
        dialog.dismiss();
    }
}

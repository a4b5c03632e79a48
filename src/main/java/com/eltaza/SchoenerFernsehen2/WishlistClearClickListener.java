package com.eltaza.SchoenerFernsehen2;

import android.content.DialogInterface;

import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Clears the stored wishlist by writing an empty value under the key WishlistDialogRunnable reads.
 */
final class WishlistClearClickListener implements DialogInterface.OnClickListener {
    final SchoenerFernsehenActivity activity;

    WishlistClearClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ActivityUtils.saveStringPref(activity.getApplicationContext(),
                "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "");
        dialog.dismiss();
    }
}

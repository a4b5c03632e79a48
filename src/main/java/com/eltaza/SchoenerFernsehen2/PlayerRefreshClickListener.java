package com.eltaza.SchoenerFernsehen2;

import android.view.View;

/**
 * Reloads the player from the channel URL, which is read again on every click.
 */
final class PlayerRefreshClickListener implements View.OnClickListener {
    final SchoenerFernsehenActivity activity;

    PlayerRefreshClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playerController.load(activity.channelSource.getUrl());
    }
}

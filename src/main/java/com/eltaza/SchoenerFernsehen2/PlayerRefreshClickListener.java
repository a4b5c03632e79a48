package com.eltaza.SchoenerFernsehen2;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.components.LoadingPageListener;
import com.eltaza.SchoenerFernsehen2.fragments.ActionListener;

/**
 * Reloads the player with the current channel, which is read again on every click or repair tap.
 */
final class PlayerRefreshClickListener implements View.OnClickListener, ActionListener {
    final SchoenerFernsehenActivity activity;

    PlayerRefreshClickListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.setCallback(activity.jsListener);
        activity.webView.loadChannel(activity.currentChannel, new LoadingPageListener(activity));
    }

    @Override
    public void onAction() {
        onClick(null);
    }
}

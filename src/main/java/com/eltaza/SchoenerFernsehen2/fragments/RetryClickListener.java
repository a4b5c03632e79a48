/*
 * Retry hides the connect overlay and replays a click on the connect button, so that button's own
 * listener handles the attempt.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final ChatFragment chatFragment;

	RetryClickListener(ChatFragment chatFragment) {
		this.chatFragment = chatFragment;
	}

	@Override
	public void onClick(View v) {
		chatFragment.overlayConnectHolder.setVisibility(View.GONE);
		chatFragment.connectButton.performClick();
	}
}

/*
 * Callback for adding a channel list: onStart shows the channel_list_added toast and reloads the
 * fragment's channels with true, onSuccess only shows channel_list_not_added, and failure and done
 * do nothing.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.widget.Toast;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.net.ConnectionCallback;

/**
 * Reports a channel list imported from a file and reloads the channels when it added any.
 */
final class ChannelListAddListener implements ConnectionCallback {
	final ChannelListFragment fragment;

	ChannelListAddListener(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// getActivity must be non-null here, so the fragment has to be attached when onStart runs.
		Toast.makeText(fragment.getActivity(), R.string.channel_list_added, Toast.LENGTH_LONG).show();
		fragment.loadChannels(true);
	}

	@Override
	public void onSuccess() {
		Toast.makeText(fragment.getActivity(), R.string.channel_list_not_added, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onDone() {
	}
}

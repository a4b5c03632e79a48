/*
 * Tracks one channel load for ChannelListFragment: the shared loading flag is true from onStart
 * until onDone, and each batch of items goes to a ChannelListUpdateTask posted to the UI thread,
 * since the list views may only change there.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.tasks.ItemsListener;

import java.util.ArrayList;

/**
 * Hands the loaded channels to the channel list and shows the list when loading ends.
 */
final class ChannelListLoadListener implements ItemsListener {
	final ChannelListFragment fragment;

	ChannelListLoadListener(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.loading.set(true);
	}

	@Override
	public void onItems(ArrayList items) {
		fragment.getActivity().runOnUiThread(new ChannelListUpdateTask(this, items));
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onDone() {
		fragment.loading.set(false);
		fragment.setListShown(true);
	}
}

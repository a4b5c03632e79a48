/*
 * Turns a tap on a channel list row into a SelectChannelRunnable for that position. The runnable
 * is posted through the activity of the fragment reached via the owning ChannelListUpdateTask.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the channel tapped in the channel list.
 */
final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelListUpdateTask owner;

	ChannelItemClickListener(ChannelListUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item clicks arrive on the UI thread, so runOnUiThread runs the runnable at once;
		// getActivity must not be null at tap time.
		owner.owner.fragment.getActivity().runOnUiThread(new SelectChannelRunnable(this, position));
	}
}

package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;

/**
 * Selects a channel of the list and plays it
 */
final class SelectChannelRunnable implements Runnable {

	final ChannelItemClickListener owner;

	private final int position;

	SelectChannelRunnable(ChannelItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		// The position is looked up in the channel list only when this runs, so that index must
		// still exist then.
		final Channel chn = owner.owner.owner.fragment.channels.get(this.position);
		chn.setSelected(true);
		((ChannelAdapter) this.owner.owner.owner.fragment.getListAdapter()).notifyDataSetChanged();

		// The adapter is refreshed first, so the list shows the new selection before the channel
		// plays.
		this.owner.owner.owner.fragment.channelListener.onChannelSelected(chn);
	}
}

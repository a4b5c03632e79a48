/*
 * Runnable posted by ChannelListLoadListener to the UI thread with one load's channels. It
 * rebuilds the fragment's shared channels list, sorts it, refreshes the adapter, reinstalls the
 * list's listeners with itself as owner, and then rechecks the wishlist and tells the fragment's
 * channelListener.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;
import com.eltaza.otractivity.quickaction.ActionItem;
import com.eltaza.otractivity.quickaction.ActionPopup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Puts loaded channels, less those switched off in channel management, into the channel list in
 * the chosen sort order and wires the list's tap, long press and selection.
 */
final class ChannelListUpdateTask implements Runnable {
	final ChannelListLoadListener owner;
	private final ArrayList items;

	ChannelListUpdateTask(ChannelListLoadListener owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void run() {
		final ChannelListFragment fragment = owner.fragment;
		// Cleared first so each load replaces the previous list instead of extending it.
		fragment.channels.clear();
		final ArrayList<String> hidden = new ArrayList<String>();
		// With no readable saved toggles the hidden list stays empty and every loaded channel is
		// kept. Example: toggles A on and B off with loaded channels A, B and C leave A and C.
		for (Object toggle : UserSorter.storedToggles(fragment.getActivity())) {
			if (!((ChannelToggle) toggle).isEnabled()) {
				hidden.add(((ChannelToggle) toggle).getName());
			}
		}
		for (Object item : items) {
			if (!hidden.contains(((Channel) item).getChannelName())) {
				fragment.channels.add((Channel) item);
			}
		}
		Collections.sort(fragment.channels, new ChannelComparator(fragment.getActivity()));
		((ChannelAdapter) fragment.getListAdapter()).notifyDataSetChanged();

		// Item ids 0 and 1 identify the two entries of the long-press popup.
		final ActionPopup popup = new ActionPopup(fragment.getActivity(), 0);
		popup.addItem(new ActionItem(0, fragment.getString(R.string.channel_information), null));
		popup.addItem(new ActionItem(1, fragment.getString(R.string.add_shortcut), null));

		final ListView listView = fragment.getListView();
		// New listeners are set on every load, replacing those of the previous load.
		listView.setOnItemClickListener(new ChannelItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this, popup));
		listView.setOnItemSelectedListener(new SelectedPositionListener(this));

		// Runs after the list is rebuilt so matching sees the current channels.
		fragment.updateWishlistMatches();
		fragment.channelListener.onRefresh();
	}
}

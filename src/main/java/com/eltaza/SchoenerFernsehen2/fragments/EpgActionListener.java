/*
 * Handles a choice in the quick-action popup for one guide row, whose position is fixed when the
 * listener is built.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.util.ArrayList;

import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.guide.content.shows.ShowAdapter;
import com.eltaza.otractivity.quickaction.ActionPopup;

final class EpgActionListener implements ActionPopup.OnActionItemClickListener {

	final EPGFragment epgFragment;
	private final int position;

	EpgActionListener(EPGFragment epgFragment, int pos) {
		this.epgFragment = epgFragment;
		this.position = pos;
	}

	@Override
	public void onItemClick(ActionPopup source, int pos, int item) {
		// The row comes from the stored position, not the popup's pos argument. It is wrapped in a
		// one-element list for the list-taking fragment actions: item 0 sets alarms, 1 launches
		// recording, 2 adds to the wishlist, and any other item is ignored.
		final Recording r = (Recording) ((ShowAdapter) epgFragment
				.getListAdapter()).getItem(position);
		final ArrayList<Recording> al = new ArrayList<Recording>();
		al.add(r);
		if (item == 0) {
			epgFragment.setAlarms(al);
		} else if (item == 1) {
			epgFragment.launchRecording(al);
		} else if (item == 2) {
			epgFragment.addToWishlist(al);
		}
	}
}

/*
 * Shows the latest guide on the UI thread: it rebuilds items from guide.getShows(), installs a new
 * ShowAdapter over them, sets the empty-list text and reveals the list.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.util.ArrayList;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.guide.content.shows.ShowAdapter;

final class UpdateEpgRunnable implements Runnable {
	final EpgUpdateListener listener;

	UpdateEpgRunnable(EpgUpdateListener listener) {
		this.listener = listener;
	}

	public void run() {
		// Copies the shows so the adapter does not share the guide's list. A null list
		// becomes empty.
		listener.epgFragment.items = listener.epgFragment.guide.getShows() != null ? new ArrayList<Recording>(
				listener.epgFragment.guide.getShows()) : new ArrayList<Recording>();
		// items now holds this copy, so a later ClearEpgRunnable empties the copy and not the
		// guide's own list.
		listener.epgFragment.setListAdapter(new ShowAdapter(listener.epgFragment.getActivity(), listener.epgFragment.items));
		listener.epgFragment.setEmptyText(listener.epgFragment.getString(R.string.empty_section));
		// setListShown(true) swaps the loading indicator for the list.
		listener.epgFragment.setListShown(true);
		listener.epgFragment.getListView().requestLayout();
	}
}

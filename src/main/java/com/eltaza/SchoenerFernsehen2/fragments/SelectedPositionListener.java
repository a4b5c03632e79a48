/*
 * Writes the list's selected position into the fragment's selectedPosition, reaching the fragment
 * through its ChannelListUpdateTask owner and that task's ChannelListLoadListener.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item selection listener of the channel list
 */
final class SelectedPositionListener implements AdapterView.OnItemSelectedListener {

	/**
	 * The task that installed this listener; a new listener comes with every load.
	 */
	final ChannelListUpdateTask owner;

	SelectedPositionListener(ChannelListUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		// Only the chosen index is stored; when nothing is selected, the last stored position
		// stays.
		this.owner.owner.fragment.selectedPosition = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapter) {
	}
}

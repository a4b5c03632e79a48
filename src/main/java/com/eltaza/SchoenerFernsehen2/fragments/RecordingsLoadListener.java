/*
 * Connection callback for loading recordings: only onDone acts, building the recordings list from
 * the fragment's guide, while start, success and failure are ignored.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity;
import com.eltaza.SchoenerFernsehen2.tv.guide.epg.ProgramListAdapter;
import com.eltaza.net.ConnectionCallback;

import java.util.ArrayList;

/**
 * Shows the channel's recordings in the recordings tab once they are loaded.
 */
final class RecordingsLoadListener implements ConnectionCallback {
	final RecordingsFragment fragment;

	RecordingsLoadListener(RecordingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onDone() {
		// Runs on the UI thread; dropped unless the activity is running and the fragment attached.
		if (SchoenerFernsehenActivity.resumed.get() && fragment.guide != null && fragment.getActivity() != null) {
			// A new ArrayList, so fragment.items and the adapter hold their own list rather than
			// the guide's.
			fragment.items = new ArrayList(fragment.guide.getRecordings());
			fragment.setListAdapter(new ProgramListAdapter(fragment.getActivity(), fragment.items));
			// The empty text shows when the channel has no recordings; setListShown(true) then
			// replaces the progress indicator with the list.
			fragment.setEmptyText(fragment.getString(R.string.empty_section));
			fragment.setListShown(true);
		}
	}
}

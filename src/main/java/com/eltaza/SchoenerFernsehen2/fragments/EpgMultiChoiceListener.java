/*
 * Drives multi-select on the guide list. Checking a row sets its Recording's scheduled flag and
 * refreshes the "(n)" count subtitle. An action item goes to epgFragment.onActionItemClicked and
 * then ends the mode. Ending the mode clears the flag on every show in the guide, so the selection
 * lives in the Recording objects themselves.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.guide.content.shows.ShowAdapter;

import java.util.ArrayList;

final class EpgMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
	ActionMode actionMode;
	final EPGFragment epgFragment;

	EpgMultiChoiceListener(EPGFragment epgFragment) {
		this.epgFragment = epgFragment;
	}

	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		final MenuInflater inflater = epgFragment.getActivity()
				.getMenuInflater();
		inflater.inflate(R.menu.futurecontext, menu);
		mode.setTitle(R.string.program_guide);
		// "(1)" is only a starting value; updateSubtitle replaces it with the list's checked count
		// on each check change.
		mode.setSubtitle("(1)");
		actionMode = mode;
		return true;
	}

	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was not changed.
		return false;
	}

	public void onDestroyActionMode(ActionMode mode) {
		actionMode = null;
		for (Recording r : (ArrayList<Recording>) epgFragment.guide.getShows()) {
			r.setScheduled(false);
		}
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean result = epgFragment.onActionItemClicked(item);
		updateSubtitle(actionMode);
		mode.finish();
		return result;
	}

	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
		Recording r = (Recording) ((ShowAdapter) epgFragment.getListAdapter())
				.getItem(position);
		r.setScheduled(checked);
		updateSubtitle(mode);
	}

	private void updateSubtitle(ActionMode mode) {
		// Notifying the adapter redraws rows so they reflect the changed scheduled flags.
		mode.setSubtitle("(" + epgFragment.getListView().getCheckedItemCount() + ")");
		((ShowAdapter) epgFragment.getListAdapter()).notifyDataSetChanged();
	}
}

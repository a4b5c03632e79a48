/*
 * Empties the guide's item list and installs a fresh ShowAdapter over it; Android requires the
 * adapter to be set on the UI thread.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.guide.content.shows.ShowAdapter;

final class ClearEpgRunnable implements Runnable {

	final EPGFragment epgFragment;

	ClearEpgRunnable(EPGFragment epgFragment) {
        this.epgFragment = epgFragment;
    }

	public void run() {
		epgFragment.items.clear();
		epgFragment.setListAdapter(new ShowAdapter(epgFragment.getActivity(),
				epgFragment.items));
	}
}

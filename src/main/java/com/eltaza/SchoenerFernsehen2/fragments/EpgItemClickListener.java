/*
 * Opens the quick-action menu for a tapped guide row, passing the row view and position to
 * EPGFragment.showQuickMenu.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

final class EpgItemClickListener implements AdapterView.OnItemClickListener {
	final EPGFragment epgFragment;

	EpgItemClickListener(EPGFragment epgFragment) {
		this.epgFragment = epgFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		epgFragment.showQuickMenu(view, position);
	}
}

/*
 * Opens the action popup when a channel item is long-pressed and returns true, so the press counts
 * as handled.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.eltaza.otractivity.quickaction.ActionPopup;

/**
 * Listener for long clicks on channel items
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ChannelListUpdateTask owner;

	private final ActionPopup menu;

	ItemLongClickListener(ChannelListUpdateTask owner, ActionPopup menu) {
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		// A new listener is bound on every long press, replacing the previous one, so the chosen
		// action always targets the position pressed last.
		this.menu.setItemActionListener(new ShortcutActionListener(this, position));
		this.menu.show(view);
		return true;
	}
}

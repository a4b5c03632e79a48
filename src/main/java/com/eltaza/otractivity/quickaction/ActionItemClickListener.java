/*
 * Bound to a single TextView by ActionPopup.addItem, it carries that item's zero-based position
 * and its action id.
 */
package com.eltaza.otractivity.quickaction;

import android.view.View;

/**
 * Reports a click on one popup item to the popup's listener and closes the popup.
 */
final class ActionItemClickListener implements View.OnClickListener {

	final ActionPopup popup;
	private final int position;
	private final int actionId;

	ActionItemClickListener(ActionPopup popup, int position, int actionId) {
		this.popup = popup;
		this.position = position;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View v) {
		// The listener is read at click time, so one set after addItem still gets the event;
		// without a listener the click only closes the popup.
		if (popup.listener != null) {
			popup.listener.onItemClick(popup, position, actionId);
		}
		popup.dismiss();
	}
}

/*
 * Appends one chat message to a ChatFragment's message list, refreshes the list's adapter and
 * scrolls to the newest row.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatAdapter;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatMessage;

final class AddMessageRunnable implements Runnable {
	final ChatFragment fragment;
	private final ChatMessage item;

	AddMessageRunnable(final ChatFragment fragment, final ChatMessage item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void run() {
		this.fragment.messages.add(this.item);
		((ChatAdapter) this.fragment.getListAdapter()).notifyDataSetChanged();
		try {
			// getListView throws IllegalStateException before the content view exists; ignoring it
			// keeps the message added, just not scrolled to.
			this.fragment.getListView().setSelection(this.fragment.getListAdapter().getCount() - 1);
		} catch (IllegalStateException e) {
			// ignore
		}
	}
}

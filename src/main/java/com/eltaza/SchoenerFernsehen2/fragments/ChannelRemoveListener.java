/*
 * Removes a channel from the dialog's custom channel list when its row action fires, then tells
 * the list's ChannelAdapter to redraw.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.guide.content.channels.rows.ChannelActionListener;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.rows.ChannelAdapter;

final class ChannelRemoveListener implements ChannelActionListener {
	private final ListView listView;
	final CustomChannelDialogFragment fragment;

	ChannelRemoveListener(CustomChannelDialogFragment fragment, ListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	@Override
	public void onItemAction(int position, Object item) {
		// position indexes getChannels() directly, so adapter rows must keep that list's order.
		fragment.channelList.getChannels().remove(position);
		((ChannelAdapter) listView.getAdapter()).notifyDataSetChanged();
	}
}

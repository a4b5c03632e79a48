package com.eltaza.SchoenerFernsehen2.fragments;

import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggleList;
import com.eltaza.SchoenerFernsehen2.tasks.EmptyCacheSource;
import com.eltaza.net.settings.Services;
import com.eltaza.net.settings.SettingsStore;
import com.eltaza.otractivity.quickaction.ActionItem;
import com.eltaza.otractivity.quickaction.ActionPopup;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

/**
 * Puts loaded channels, less those switched off in channel management, into the channel list in
 * the chosen sort order and wires the list's tap, long press and selection.
 */
final class ChannelListUpdateTask implements Runnable {
	final ChannelListLoadListener owner;
	private final ArrayList items;

	ChannelListUpdateTask(ChannelListLoadListener owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void run() {
		final ChannelListFragment fragment = owner.customView;
		fragment.channels.clear();
		final ArrayList<String> hidden = new ArrayList<String>();
		try {
			for (Object toggle : ChannelToggleList.parse(((SettingsStore) Services.getInstance(fragment.getActivity())).getCached(
					ManageChannelDialogFragment.DIALOG_TAG, ManageChannelDialogFragment.DEFAULT_ID, new EmptyCacheSource())).getToggles()) {
				if (!((ChannelToggle) toggle).isEnabled()) {
					hidden.add(((ChannelToggle) toggle).getName());
				}
			}
		} catch (JSONException e) {
			// unreadable toggles hide nothing
		}
		for (Object item : items) {
			if (!hidden.contains(((Channel) item).getChannelName())) {
				fragment.channels.add((Channel) item);
			}
		}
		Collections.sort(fragment.channels, new ChannelComparator(fragment.getActivity()));
		((ChannelAdapter) fragment.getListAdapter()).notifyDataSetChanged();

		final ActionPopup popup = new ActionPopup(fragment.getActivity(), 0);
		popup.addItem(new ActionItem(0, fragment.getString(R.string.channel_information), null));
		popup.addItem(new ActionItem(1, fragment.getString(R.string.add_shortcut), null));

		final ListView listView = fragment.getListView();
		listView.setOnItemClickListener(new ChannelItemClickListener2(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this, popup));
		listView.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		fragment.updateWishlistMatches();
		fragment.channelListener.onRefresh();
	}
}

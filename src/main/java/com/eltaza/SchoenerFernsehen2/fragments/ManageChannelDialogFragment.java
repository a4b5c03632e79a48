/*
 * Lets the user enable channels and choose their order in a dialog that edits a ChannelToggleList
 * stored as JSON. onCreateDialog loads the stored toggles, matches them by name against the
 * channels given to newInstance and builds selectedChannels, the list the adapter shows and the
 * spinner re-sorts. OK writes that list back with the chosen sort position and reports true to the
 * BooleanCallback; Cancel reports false and stores nothing.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListView;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.tasks.EmptyCacheSource;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggleList;
import com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage.ChannelCheckListener;
import com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage.ManageChannelsAdapter;
import com.eltaza.net.settings.Services;
import com.eltaza.net.settings.SettingsStore;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;

public class ManageChannelDialogFragment extends SherlockDialogFragment
		implements DialogInterface.OnClickListener {
	/**
	 * Also used as the storage key for the toggle JSON; CHANNEL_DIALOG_TAG holds the same string.
	 */
	public static String DIALOG_TAG = "com.eltaza.SchoenerFernsehen2.dialogs.MANAGE_CHANNEL";
	public static String SORTING_PREF_KEY = "com.eltaza.SchoenerFernsehen2.channels.SORTING";
	public static long DEFAULT_ID = -1;
	public static String CHANNEL_DIALOG_TAG = "com.eltaza.SchoenerFernsehen2.dialogs.MANAGE_CHANNEL";

	/**
	 * Stored toggles plus new ones for channels without one; its toggles are set to
	 * selectedChannels when OK is pressed.
	 */
	ChannelToggleList channelList = null;

	private SettingsStore storage = null;
	private BooleanCallback listener = null;
	ArrayList channels = new ArrayList();
	private Spinner sortSpinner = null;
	/**
	 * Holds the toggles matched for each channel, in the order of the sorted channels; backs the
	 * list adapter.
	 */
	ArrayList selectedChannels = new ArrayList();

	public static ManageChannelDialogFragment newInstance(ArrayList channels,
			BooleanCallback listener) {
		ManageChannelDialogFragment dialog = new ManageChannelDialogFragment();

		dialog.channels = channels;
		dialog.listener = listener;

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup customView = (ViewGroup) inflater.inflate(
				R.layout.managechannels_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.channel_management);
		builder.setPositiveButton(R.string.ok, this);
		builder.setNegativeButton(R.string.cancel, this);
		builder.setView(customView);

		// read Channels from storage
		storage = (SettingsStore) Services.getInstance(getActivity());
		String json = storage.getCached(DIALOG_TAG, DEFAULT_ID,
				new EmptyCacheSource());

		try {
			// Invalid JSON falls back to an empty list, so every channel then gets a fresh toggle
			// below.
			channelList = ChannelToggleList.parse(json);
		} catch (JSONException e) {
			channelList = new ChannelToggleList();
		}

		// Cleared first so building the dialog again does not append a second set of toggles.
		selectedChannels.clear();
		Collections.sort(channels, new BestSorter(getActivity()));

		Iterator channelsIter = channels.iterator();
		while (channelsIter.hasNext()) {
			Channel channel = (Channel) channelsIter.next();

			boolean hasToggle = false;

			Iterator toggleIter = channelList.getToggles().iterator();
			while (toggleIter.hasNext()) {
				ChannelToggle toggle = (ChannelToggle) toggleIter.next();

				// Every toggle with the channel's name is added, so two stored toggles of one name
				// both appear; toggles whose name matches no supplied channel stay out of
				// selectedChannels and so are left out of what OK saves.
				if (toggle.getName().equals(channel.getChannelName())) {
					hasToggle = true;
					selectedChannels.add(toggle);
				}
			}

			if (!hasToggle) {
				ChannelToggle channelToggle = new ChannelToggle(
						channel.getChannelName());
				channelList.add(channelToggle);
				selectedChannels.add(channelToggle);
			}
		}

		final ListView lv = ((ListView) customView
				.findViewById(R.id.manageChannelListView));
		sortSpinner = ((Spinner) customView.findViewById(R.id.channelSort));
		sortSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View view, int position, long id) {
				// Positions 0, 1 and 2 choose BestSorter, AlphabeticalSorter and UserSorter; any
				// other position keeps the current order but still refreshes the list. The adapter
				// is read at call time, so this relies on lv.setAdapter below having run before a
				// selection is reported.
				if (position == 0) {
					Collections.sort(selectedChannels,
							new BestSorter(getActivity()));
				}
				if (position == 1) {
					Collections.sort(selectedChannels,
							new AlphabeticalSorter(getActivity()));
				}
				if (position == 2) {
					Collections
							.sort(selectedChannels, new UserSorter(getActivity()));
				}
				((ManageChannelsAdapter) lv.getAdapter())
						.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		// The stored spinner position is restored without animation; 4 is used when none was
		// saved.
		int sortSetting = ActivityUtils.getIntPref(getActivity(),
				SORTING_PREF_KEY, 4); // default
		sortSpinner.setSelection(sortSetting, false);

		lv.setAdapter(new ManageChannelsAdapter(
			getActivity(), selectedChannels, new ChannelCheckListener() {
				@Override
				public void onChannelChecked(ChannelToggle toggle) {
					try {
						// Redraws the visible rows after a check change; any exception from the
						// redraw is ignored.
						lv.invalidateViews();
					} catch (Exception e) {
					}
				}
			}
		));

		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// ok button
		case DialogInterface.BUTTON_POSITIVE:
			// The list shown in the dialog becomes the stored toggle set, and the spinner position
			// is saved so the next dialog opens with the same sorting.
			channelList.setToggles(this.selectedChannels);

			storage.putString(DIALOG_TAG, channelList.toJson().toString());
			ActivityUtils.saveIntPref(getActivity(), SORTING_PREF_KEY,
					sortSpinner.getSelectedItemPosition());

			if (listener != null)
				listener.onStateChanged(true);

			dialog.dismiss();
			break;

		// cancel button
		case DialogInterface.BUTTON_NEGATIVE:
			// Only the two buttons report to the listener; a dialog closed without either button
			// calls neither branch.
			if (listener != null)
				listener.onStateChanged(false);

			dialog.dismiss();
			break;
		}

	}
}

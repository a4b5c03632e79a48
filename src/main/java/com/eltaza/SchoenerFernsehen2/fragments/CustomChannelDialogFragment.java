/*
 * Lets the user view and edit custom channels stored as JSON in a SettingsStore under a fixed
 * cache key. onCreateDialog reads that JSON, parses it into channelList, and shows it in a list
 * whose remove actions go through ChannelRemoveListener. OK writes the list back as JSON,
 * remove-all writes an empty JSON array, and cancel writes nothing. The optional listener receives
 * true after a write and false after cancel.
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
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.ChannelList;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.rows.ChannelAdapter;
import com.eltaza.SchoenerFernsehen2.tasks.EmptyCacheSource;
import com.eltaza.net.settings.Services;
import com.eltaza.net.settings.SettingsStore;

import org.json.JSONException;

public class CustomChannelDialogFragment extends SherlockDialogFragment implements
		DialogInterface.OnClickListener {

	public static String customChannelAction = "com.eltaza.SchoenerFernsehen2.dialogs.CUSTOM_CHANNEL";

	/** @param listener callback notified when the dialog is closed.
	 * @return newly managed dialog. */
	public static CustomChannelDialogFragment newInstance(BooleanCallback listener) {
		// create a new instance of the dialog fragment and provide input as
		// argument.
		CustomChannelDialogFragment frag = new CustomChannelDialogFragment();
		Bundle args = new Bundle();

		// The title resource id travels in the arguments bundle; the listener is a plain field and
		// is null after the fragment is recreated.
		args.putInt("title", R.string.custom_channels);
		frag.setArguments(args);

		frag.listener = listener;
		return frag;
	}

	/** optional callback notified when the dialog is closed. */
	private BooleanCallback listener = null;
	
	/**
	 * Shared between the list adapter, the remove listener and onClick, so removals show up in
	 * what OK saves.
	 */
	ChannelList channelList = null;
	
	/** for displaying and saving the list */
	private SettingsStore cache = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt("title");
		
		ViewGroup content = (ViewGroup) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.customchannels_dialog, null);
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(title);
		builder.setNeutralButton(R.string.cancel, this);
		builder.setPositiveButton(R.string.ok, this);
		builder.setNegativeButton(R.string.remove_all, this);
		
		// inject custom ui into dialog:
		builder.setView(content);

		this.cache = (SettingsStore) Services.getInstance(getActivity());
		// EmptyCacheSource is passed as the source argument; whatever JSON comes back is parsed
		// next.
		String json = cache.getCached("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE", 315360000L, new EmptyCacheSource());
		
		try {
			// Unparseable JSON falls back to an empty list, so the dialog still opens.
			channelList = ChannelList.parse(json);
		} catch (JSONException e) {
			channelList = new ChannelList();
		}
		
		
		final ListView listView = (ListView) content.findViewById(R.id.customChannelListView);
		final ChannelAdapter adapter = new ChannelAdapter(getActivity(), channelList.getChannels(),
				new ChannelRemoveListener(this, listView));
		
		listView.setAdapter(adapter);
		
		final AlertDialog dialog = builder.create();
		return dialog;
	}
	
	public void removeChannel(View view) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case AlertDialog.BUTTON_POSITIVE:
			// Saves the list in its current state, including any removals.
			cache.putString("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE", channelList.toJson().toString());
			
			if (listener != null) {
				listener.onStateChanged(true);
			}
			
			dialog.dismiss();
			break;

		case AlertDialog.BUTTON_NEGATIVE:
			// Writes an empty JSON array, which removes every custom channel whatever is shown in
			// the list.
			cache.putString("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE", "[]");

			if (listener != null) {
				listener.onStateChanged(true);
			}
			
			dialog.dismiss();
			break;

		// Cancel saves nothing and reports false so the caller knows nothing changed.
		case AlertDialog.BUTTON_NEUTRAL:
			if (listener != null) {
				listener.onStateChanged(false);
			}
			
			dialog.dismiss();
			break;
		}
	}
}

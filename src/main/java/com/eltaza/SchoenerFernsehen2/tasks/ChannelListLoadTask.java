/*
 * Loads the channel list on a worker thread and hands it to an ItemsListener. Custom channels
 * stored as a JSON array in the Services cache are read first, and their URL-encoded names become
 * the request path for ChannelUrlFetcher, whose JSON reply, obtained through TimedValueCache,
 * yields the downloaded channels. Custom channels that match no downloaded channel are appended
 * after the downloaded ones. onPreExecute calls onStart and may show a progress dialog;
 * onPostExecute dismisses it, calls onDone, then onItems or onEmpty.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.SchoenerFernsehen2.util.TimedValueCache;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.settings.Services;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelListLoadTask extends AsyncTask<String, Void, ArrayList<Channel>> {

	/** Call back after download finished */
	private ItemsListener listener = null;

	/** Activity the task runs for */
	Activity activity = null;

	/** Progress dialog while loading */
	private ProgressDialogFragment progressDialog = null;

	/** Show progress dialog */
	private boolean showProgress = true;

	/** Comparator ordering channels by viewers */
	private Comparator<Object> comparator = new ChannelComparator(this);


	@Override
	protected final ArrayList<Channel> doInBackground(String... params) {
		// The params passed to execute are ignored; all inputs come from the cache and the
		// activity.
		return loadChannels();
	}

	@Override
	protected final void onPostExecute(final ArrayList<Channel> result) {
		try {
			if (this.activity != null) {
				try {
					// When no dialog was shown, progressDialog is null here, and the resulting
					// exception is absorbed by the outer catch.
					this.progressDialog.dismiss();
				}
				catch (IllegalStateException e) {
					// if activity was destroyed, an exception will occur here
				}
			}
			this.progressDialog = null;
		}
		catch (Exception e) {
			// we ignore all exceptions on dismissing the dialog
		}

		// onDone comes before the result callback, and result is never null because loadChannels
		// returns a list even after an exception.
		this.listener.onDone();
		if (result.size() > 0) {
			this.listener.onItems(result);
		}
		else {
			this.listener.onEmpty();
		}
	}

	/** Client needed to fetch the channel list */
	ApiClient api;

	public ChannelListLoadTask(Activity activity, ApiClient api, boolean showProgress, ItemsListener  listener) {
		this.activity = activity;
		this.listener = listener;
		this.api = api;
		this.showProgress = showProgress;
	}

	@Override
	protected final void onPreExecute() {
		this.listener.onStart();

		// The dialog is shown only for an activity that is not finishing, and the cast requires
		// that activity to be a SherlockFragmentActivity.
		if (this.showProgress && this.activity != null && !this.activity.isFinishing()) {
			this.progressDialog = ProgressDialogFragment.newInstance(R.string.getting_channels);
			this.progressDialog.show(((SherlockFragmentActivity) this.activity).getSupportFragmentManager(),
				ProgressDialogFragment.TAG + this.getClass().getSimpleName());
		}
	}

	private ArrayList<Channel> loadChannels() {
		final ArrayList<Channel> customChans = new ArrayList<Channel>();
		final ArrayList<Channel> channels = new ArrayList<Channel>();

		try {
			// Prepare structure of current custom channels
			final String value = Services.getInstance(this.activity).getCached("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE",
				315360000L, new ChannelListCacheFallback(this));

			// Each stored entry needs "name" and "stream" keys; a missing key throws JSONException
			// before anything is added to channels, so the task ends with an empty list and
			// onEmpty.
			final JSONArray json = new JSONArray(value);

			// Collect all channel names
			final String[] segments = new String[json.length()];

			for (int i = 0; i < json.length(); ++i) {
				final JSONObject o = json.getJSONObject(i);
				final Channel c = new Channel(this.activity, o.getString("name"), o.getString("stream"), null, 0, "", "de", "de", 0);
				// Example: names "Das Erste" and "ZDF" become segments "Das+Erste" and "ZDF".
				segments[i] = URLEncoder.encode(c.getChannelName(), "UTF-8");
				customChans.add(c);
			}

			final String response = TimedValueCache.getCachedValue(this.activity,
				"com.eltaza.SchoenerFernsehen2.GET_CHANNELS_CACHE", 0, new ChannelUrlFetcher(this, segments));

			// A null, empty or literal "null" reply skips the downloaded part, so only the custom
			// channels are returned.
			if (response != null && !response.equals("") && !response.equals("null")) {
				final JSONObject jobj = new JSONObject(response);

				JSONObject jTmp;
				final JSONArray jChans = jobj.names();
				for (int i = 0; i < jobj.length(); ++i) {
					jTmp = jobj.getJSONObject(jChans.getString(i));
					final Channel channel = Channel.fromJson(this.activity, jTmp);

					// If a custom channel is also in the downloaded list,
					// the downloaded channel takes over its stream URL and
					// the custom channel is dropped.
					boolean replaced = false;
					int j = 0;
					// Example: a downloaded "zdf" matches a custom "ZDF", so it gets the custom
					// stream URL and the custom entry is not appended later.
					for (j = 0; j < customChans.size(); ++j) {
						if (channel.getChannelName().equalsIgnoreCase(customChans.get(j).getChannelName())) {
							replaced = true;
							channel.setStreamUrl(customChans.get(j).getStreamUrl());
							break;
						}
					}
					if (replaced) {
						// j still points at the match because of the break, and removing it means
						// each custom channel is merged into at most one downloaded channel.
						customChans.remove(j);
					}
					channels.add(channel);
				}
			}

			// Display custom channels after channels list
			for (Channel c : customChans) {
				channels.add(c);
			}
		}
		catch (final IOException e) {
			// On any of these exceptions the loop that appends custom channels is skipped, so only
			// the downloaded channels added before the failure are returned.
			e.printStackTrace();
		}
		catch (final RetryLimitException e) {
			e.printStackTrace();
		}
		catch (final ApiIOException e) {
			e.printStackTrace();
		}
		catch (final JSONException e) {
			e.printStackTrace();
		}

		return channels;
	}
}

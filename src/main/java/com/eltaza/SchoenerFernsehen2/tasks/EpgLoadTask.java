/*
 * Loads the programme guide of one channel on a worker thread and stores its shows in that Channel
 * object instead of returning them. The JSON comes from EpgUrlFetcher through TimedValueCache
 * under a key that contains the channel name, so each channel has its own cache entry. The
 * ConnectionCallback gets onStart in onPreExecute, then onSuccess or onFailure from inside loadEpg
 * on the worker thread, then onDone in onPostExecute.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.SchoenerFernsehen2.util.TimedValueCache;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.ConnectionCallback;
import com.eltaza.net.RetryLimitException;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class EpgLoadTask extends AsyncTask<Channel, Void, String> {

	/** Call back after download finished */
	private ConnectionCallback listener = null;

	/** Activity the task runs for */
	Activity activity = null;

	/** Progress dialog while loading */
	private ProgressDialogFragment progressDialog = null;

	/** Show progress dialog */
	private boolean showProgress = false;


	@Override
	protected final String doInBackground(Channel... params) {
		// Only the first channel is loaded; executing with no channel fails when params[0] is
		// read.
		return loadEpg(params);
	}

	@Override
	protected final void onPostExecute(final String result) {
		try {
			// If no dialog was shown, progressDialog is null and the exception from dismiss is
			// absorbed by the catch below.
			if (this.activity != null && !this.activity.isFinishing()) {
				this.progressDialog.dismiss();
			}
			this.progressDialog = null;
		}
		catch (Exception e) {
			// we ignore all exceptions on dismissing the dialog
		}

		this.listener.onDone();
	}

	/** Client needed to fetch the EPG */
	ApiClient api;

	public EpgLoadTask(Activity activity, ApiClient api, boolean showProgress, ConnectionCallback listener) {
		this.activity = activity;
		this.listener = listener;
		this.api = api;
		this.showProgress = showProgress;
	}

	@Override
	protected final void onPreExecute() {
		this.listener.onStart();

		if (this.showProgress && this.activity != null && !this.activity.isFinishing()) {
			this.progressDialog = ProgressDialogFragment.newInstance(R.string.getting_epg);
			this.progressDialog.show(((SherlockFragmentActivity) this.activity).getSupportFragmentManager(),
				ProgressDialogFragment.TAG + this.getClass().getSimpleName());
		}
	}

	private String loadEpg(Channel... params) {
		final Channel channel = params[0];

		try {
			// Example: channel "Das Erste" uses the key
			// "com.eltaza.SchoenerFernsehen2.GET_EPG_CACHEDas+Erste"; the third argument is 30 *
			// 60 = 1800.
			final String response = TimedValueCache.getCachedValue(this.activity,
				"com.eltaza.SchoenerFernsehen2.GET_EPG_CACHE" + URLEncoder.encode(channel.getChannelName(), "UTF-8"), 30 * 60, new EpgUrlFetcher(this, channel));

			// A reply of exactly "[]" means no shows, and a single placeholder Recording with the
			// empty-section text is added instead, still reported as success.
			if (!response.equals("[]")) {
				final JSONObject jcontent = new JSONObject(response);

				channel.loadShows(jcontent);

				this.listener.onSuccess();
			}
			else {
				channel.addPendingShow(new Recording(this.activity.getString(R.string.empty_section)));
				this.listener.onSuccess();
			}
		}
		catch (final IOException e) {
			e.printStackTrace();
			this.listener.onFailure();
		}
		catch (final RetryLimitException e) {
			e.printStackTrace();
			this.listener.onFailure();
		}
		catch (final ApiIOException e) {
			e.printStackTrace();
			this.listener.onFailure();
		}
		catch (final JSONException e) {
			e.printStackTrace();
			this.listener.onFailure();
		}

		// The result is always the empty string; callers read the shows from the Channel they
		// passed in.
		return "";
	}

}

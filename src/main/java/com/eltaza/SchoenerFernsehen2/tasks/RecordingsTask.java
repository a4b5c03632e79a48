/*
 * Loads one channel's recordings on a background thread, with an optional progress dialog, and
 * stores them on the Channel. onPreExecute calls onStart and shows the dialog when asked.
 * doInBackground reads the JSON through TimedValueCache, fetching with RecordingsRequest. It
 * either loads the JSON into channels[0] or adds a placeholder Recording. onPostExecute dismisses
 * the dialog and calls onDone. activity and api are package-private so RecordingsRequest can reach
 * them.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.util.TimedValueCache;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.ConnectionCallback;
import com.eltaza.net.RetryLimitException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingsTask extends AsyncTask<Channel, Void, String> {

    private ConnectionCallback listener = null;
    Activity activity = null;

    @Override
    protected String doInBackground(Channel... channels) {
        return loadRecordings(channels);
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // When showProgress was false, progressDialog is null and the resulting exception is
            // swallowed, so onDone still runs.
            if (activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception ex) { /* ignore */ }
        listener.onDone();
    }

    ApiClient api;

    public RecordingsTask(Activity activity, ApiClient api, boolean showProgress, ConnectionCallback listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.api = api;
        this.showProgress = showProgress;
    }

    private ProgressDialogFragment progressDialog = null;
    private boolean showProgress = false;

    @Override
    protected void onPreExecute() {
        listener.onStart();

        // SHOW DIALOG
        if (showProgress && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialogFragment.newInstance(R.string.getting_recordings);
            progressDialog.show(((SherlockFragmentActivity) activity).getSupportFragmentManager(),
                    ProgressDialogFragment.TAG + this.getClass().getSimpleName());
        }
    }

    private String loadRecordings(Channel... channels) {
        try {
            // The key holds only the first channel's name, so each channel name has one cache
            // entry.
            String jsonData = TimedValueCache.getCachedValue(
                    activity,
                    "com.eltaza.SchoenerFernsehen2.GET_RECORDINGS_CACHE" + channels[0].getChannelName(),
                    1800L,
                    new RecordingsRequest(this, channels));
            // An empty body or an empty JSON array means no recordings: the channel gets one
            // Recording carrying the empty-section text, and the listener gets onFailure. The
            // activity must be non-null here.
            if (jsonData.equals("[]") || jsonData.equals("")) {
                Recording recording = new Recording(activity.getString(R.string.empty_section));
                channels[0].addPendingShow(recording);
                listener.onFailure();
            } else {
                // The body must be a JSON object; a non-empty array such as "[{}]" throws
                // JSONException and ends in onFailure.
                JSONObject json = new JSONObject(jsonData);
                channels[0].loadRecordings(json);
                // onSuccess and onFailure run on the background thread. If an exception is caught,
                // onFailure is called, then onDone follows.
                listener.onSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailure();
        } catch (RetryLimitException e) {
            e.printStackTrace();
            listener.onFailure();
        } catch (ApiIOException e) {
            e.printStackTrace();
            listener.onFailure();
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure();
        }
        // The return value is always empty, so the outcome reaches the caller only through the
        // listener.
        return "";
    }
}

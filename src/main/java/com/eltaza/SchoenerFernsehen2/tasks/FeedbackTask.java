/*
 * Posts one JSON object as the form field "data" to the feedback endpoint on a background thread,
 * with a progress dialog over the activity. onPreExecute calls the listener's onStart and shows
 * the dialog. doInBackground sends the data and calls onSuccess only when the body is exactly
 * "OK", otherwise onFailure. onPostExecute then dismisses the dialog and calls onDone.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiResponse;
import com.eltaza.net.ConnectionCallback;
import com.eltaza.net.RetryLimitException;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class FeedbackTask extends AsyncTask<JSONObject, Void, String> {
    /**
     * Default callback that does nothing; the constructor replaces it with the caller's listener.
     */
    private ConnectionCallback listener = new NoOpListener(this);

    private Activity activity = null;

    @Override
    protected String doInBackground(JSONObject... objects) {
        return sendFeedback(objects);
    }

    @Override
    protected void onPostExecute(String result) {
        // Any failure in dismissing is swallowed, so onDone is still reached.
        try {
            if (activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception ex) { /* ignore */ }
        listener.onDone();
    }

    public FeedbackTask(Activity activity, ApiClient api, ConnectionCallback listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.api = api;
        // The public constructor always turns the dialog on; the field default of false holds only
        // before it runs.
        this.showProgress = true;
    }

    private ApiClient api;
    private ProgressDialogFragment progressDialog = null;
    private boolean showProgress = false;

    @Override
    protected void onPreExecute() {
        listener.onStart();

        // SHOW DIALOG
        if (showProgress && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialogFragment.newInstance(R.string.sending_feedback);
            // The cast requires the activity to be a SherlockFragmentActivity; the tag is
            // ProgressDialogFragment.TAG followed by "FeedbackTask".
            progressDialog.show(((SherlockFragmentActivity) activity).getSupportFragmentManager(),
                    ProgressDialogFragment.TAG + this.getClass().getSimpleName());
        }
    }

    private String sendFeedback(JSONObject... json) {
        String result = "";
        try {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // Only the first argument is sent; calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException here, which is not caught.
            params.add(new BasicNameValuePair("data", json[0].toString()));
            ApiResponse response = api.post(
                    ApiConstants.streamhub() + "feedback/add/",
                    params, null);
            // A null response or a RetryLimitException returns "" and calls onFailure. onSuccess
            // and onFailure run on the background thread.
            if (response == null) {
                result = "";
                listener.onFailure();
            } else {
                result = response.getBody();
                if (result.equals("OK")) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        } catch (RetryLimitException e) {
            e.printStackTrace();
            listener.onFailure();
        }
        return result;
    }
}

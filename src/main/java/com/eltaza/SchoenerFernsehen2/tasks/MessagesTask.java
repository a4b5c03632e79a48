/*
 * Loads server messages for each MessageQuery on a background thread and passes each parsed list
 * to the listener. Each query's JSON is read through TimedValueCache, with MessageRequest as the
 * fetcher. The static running flag is set in onPreExecute and cleared in onPostExecute.
 * onPostExecute calls onDone before onSuccess.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.util.TimedValueCache;
import com.eltaza.SchoenerFernsehen2.data.json.MessageQuery;
import com.eltaza.SchoenerFernsehen2.data.json.ServerMessage;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs one fetch per MessageQuery. Each failing item is logged and skipped, and the result is "OK"
 * whatever happened.
 */
public final class MessagesTask extends AsyncTask<MessageQuery, Void, String> {

    /**
     * Static, so shared by every instance: whichever task starts sets it, and whichever finishes
     * clears it.
     */
    public static AtomicBoolean running = new AtomicBoolean(false);
    private MessagesListener listener = null;
    private Activity activity = null;

    @Override
    protected String doInBackground(MessageQuery... infos) {
        return loadMessages(infos);
    }

    @Override
    protected void onPostExecute(String result) {
        running.set(false);
        listener.onDone();
        if (result.equals("OK")) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * Package-private so that MessageRequest can issue its request through this client.
     */
    ApiClient api;
    public MessagesTask(Activity activity, ApiClient api, MessagesListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.api = api;
    }

    @Override
    protected void onPreExecute() {
        running.set(true);
        listener.onStart();
    }

    private String loadMessages(MessageQuery... infos) {
        for (MessageQuery info : infos) {
            ArrayList<ServerMessage> messages = new ArrayList<ServerMessage>();
            try {
                // The key joins the prefix with all six query fields, so queries that differ in
                // any field get separate cache entries.
                String jsonData = TimedValueCache.getCachedValue(
                        activity,
                        "com.eltaza.SchoenerFernsehen2.GET_MESSAGES_CACHE" + info.getAppCode() + info.getLanguage()
                                + info.getUserName() + info.getLastChecked() + info.getStation()
                                + info.getAppVersion(),
                        0, new MessageRequest(this, info));
                JSONArray jsonArray;
                try {
                    // If the body is not a JSON array, or any element is not a JSON object, this
                    // query's whole list is dropped without a listener call and the loop moves on.
                    jsonArray = new JSONArray(jsonData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        messages.add(ServerMessage.fromJson(jsonArray.getJSONObject(i)));
                    }
                    // Called on the background thread, once for each MessageQuery that parsed, with
                    // only that item's messages.
                    listener.onMessagesLoaded(messages);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RetryLimitException e) {
                e.printStackTrace();
            } catch (ApiIOException e) {
                e.printStackTrace();
            }
        }
        return "OK";
    }
}

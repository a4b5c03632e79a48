/*
 * Receives the server messages loaded by the messages task and shows each in its own info dialog
 * by posting one MessageDialogRunnable per message to the UI thread; the task's start, success,
 * failure and done callbacks do nothing.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.data.json.ServerMessage;
import com.eltaza.SchoenerFernsehen2.tasks.MessagesListener;

import java.util.ArrayList;

final class ServerMessagesListener implements MessagesListener {
    final SchoenerFernsehenActivity activity;

    ServerMessagesListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagesLoaded(ArrayList result) {
        // The size check only skips the loop; a null list throws here.
        if (result.size() > 0) {
            // Every element must be a ServerMessage. Each entry is posted separately to the UI thread
            // in list order, and an empty result posts nothing.
            for (ServerMessage text : (ArrayList<ServerMessage>) result) {
                // runOnUiThread lets this callback arrive on any thread; called on the UI thread
                // itself, it runs the dialog at once.
                activity.runOnUiThread(new MessageDialogRunnable(this, text));
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onDone() {
    }
}

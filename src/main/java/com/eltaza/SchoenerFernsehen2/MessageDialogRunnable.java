/*
 * Posted to the UI thread by ServerMessagesListener, one instance per message; run opens an info
 * dialog on that listener's activity with the message text, which is all it reads of the message.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.data.json.ServerMessage;
import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Shows one server message in an info dialog.
 */
final class MessageDialogRunnable implements Runnable {
    final ServerMessagesListener serverMessagesListener;
    private final ServerMessage text;

    MessageDialogRunnable(ServerMessagesListener serverMessagesListener, ServerMessage text) {
        this.serverMessagesListener = serverMessagesListener;
        this.text = text;
    }

    @Override
    public void run() {
        ActivityUtils.showInfoDialog(serverMessagesListener.activity, text.getText());
    }
}

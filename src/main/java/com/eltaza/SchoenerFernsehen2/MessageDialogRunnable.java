package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.data.json.TimedText;
import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Shows one server message in an info dialog.
 */
final class MessageDialogRunnable implements Runnable {
    final ServerMessagesListener serverMessagesListener;
    private final TimedText text;

    MessageDialogRunnable(ServerMessagesListener serverMessagesListener, TimedText text) {
        this.serverMessagesListener = serverMessagesListener;
        this.text = text;
    }

    @Override
    public void run() {
        ActivityUtils.showInfoDialog(serverMessagesListener.activity, text.getText());
    }
}

/*
 * Handler callback that reloads the channel list with false for every message, whatever its what
 * value, and returns true so the handler's own handleMessage is skipped.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

final class UpdateHandlerCallback implements Handler.Callback {
    final SchoenerFernsehenActivity activity;

    UpdateHandlerCallback(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        activity.channelListFragment.loadChannels(false);
        return true;
    }
}

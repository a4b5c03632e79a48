/*
 * Interprets text messages from the web player. The words waiting, play, pause and loadstart
 * update the repair-video control and the optional chat tab's playback state. Name=value
 * statistics are cleaned to digits and dots, parsed as floats and stored in the SignalManager
 * singleton. A message matching none of the branches is ignored.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.web.JsMessageListener;
import com.eltaza.SchoenerFernsehen2.fragments.PlaybackState;
import com.eltaza.SchoenerFernsehen2.stream.SignalManager;

final class SchoenerFernsehenStatusListener implements JsMessageListener {
    final SchoenerFernsehenActivity activity;

    SchoenerFernsehenStatusListener(SchoenerFernsehenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String statusType) {
        SignalManager mgr = null;
        String[] separated = null;
        // messages of the form "name=value" carry player statistics
        if (statusType.contains("=")) {
            // The limit of 2 keeps everything after the first '=' in the value. For example,
            // "a=b=1" gives "a" and "b=1", and the cleanup then leaves "1".
            separated = statusType.split("=", 2);
            // Example: "buffer__time=3.5s" becomes "3.5". Leftovers such as "" or "1.2.3" make
            // parseFloat throw NumberFormatException, which every statistics branch below
            // swallows, so the stored value stays unchanged.
            separated[1] = separated[1].replaceAll("[^0-9.]", "");
            mgr = SignalManager.getInstance();
        }

        if (statusType.equals("waiting")) {
            // Waiting shows the repair-video control. A later "play" hides it again.
            activity.channelListFragment.showRepairVideo();
            // The chat tab is optional. Without it, the state change is only shown on
            // screen.
            if (activity.chatFragment != null) {
                activity.chatFragment.setConnectionState(PlaybackState.BUFFERING);
            }
        } else if (statusType.equals("play")) {
            activity.channelListFragment.hideRepairVideo();
            if (activity.chatFragment != null) {
                activity.chatFragment.setConnectionState(PlaybackState.PLAYING);
            }
        } else if (statusType.equals("pause")) {
            if (activity.chatFragment != null) {
                activity.chatFragment.setConnectionState(PlaybackState.PAUSED);
            }
        } else if (statusType.equals("loadstart")) {
            // Removes queued messages with what=1 from the activity's handler and resets the web
            // view's ready state before the new stream starts loading.
            activity.messageHandler.removeMessages(1);
            activity.webView.clearReady();
            if (activity.chatFragment != null) {
                activity.chatFragment.setConnectionState(PlaybackState.LOAD_START);
            }
        } else if (statusType.startsWith("NetGroup__neighborCount")) {
            try {
                // The float is truncated to an int, so "12.7" stores 12 neighbours.
                mgr.setNeighborCount((int) Float.parseFloat(separated[1]));
            } catch (NumberFormatException ignored) {
            }
        } else if (statusType.startsWith("KeyStats__downloadKbps")) {
            try {
                mgr.setDownloadKbps((int) Float.parseFloat(separated[1]));
            } catch (NumberFormatException ignored) {
            }
        } else if (statusType.startsWith("buffer__time")) {
            try {
                float value = Float.parseFloat(separated[1]);
                mgr.setBufferTime(value);
            } catch (NumberFormatException ignored) {
            }
        } else if (statusType.startsWith("buffer__length")) {
            try {
                float value = Float.parseFloat(separated[1]);
                mgr.setBufferLength(value);
            } catch (NumberFormatException ignored) {
            }
        }
    }
}

/*
 * Runnable that switches the activity to a channel: it deselects the previous one, stores the new
 * one as current, loads it into the video fragment with a loading-page listener, then passes it to
 * each tab that exists and updates the share intent.
 */
package com.eltaza.SchoenerFernsehen2;

import com.eltaza.SchoenerFernsehen2.components.LoadingPageListener;
import com.eltaza.SchoenerFernsehen2.guide.Channel;

/**
 * Makes the channel current and hands it to the player, the guide, the recordings, the chat and
 * the share intent.
 */
final class ChannelSelectTask implements Runnable {
    final SchoenerFernsehenActivity activity;
    private final Channel channel;

    ChannelSelectTask(SchoenerFernsehenActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void run() {
        // Reselecting the same channel keeps its selected state; only a different previous channel
        // is cleared.
        if (activity.currentChannel != null && activity.currentChannel != channel) {
            activity.currentChannel.setSelected(false);
        }
        activity.currentChannel = channel;
        // The player takes the status listener when the page is loaded, so it is set first.
        activity.videoFragment.setPlayerListener(activity.jsListener);
        activity.videoFragment.setChannel(channel, new LoadingPageListener(activity));
        // Disabled tabs have no fragment.
        if (activity.epgFragment != null) {
            activity.epgFragment.setProgramGuide(channel);
        }
        if (activity.recordingsFragment != null) {
            activity.recordingsFragment.setProgramGuide(channel);
        }
        if (activity.chatFragment != null) {
            activity.chatFragment.setChannel(channel);
        }
        // Runs after currentChannel has been replaced and every tab has the new channel.
        activity.updateShareIntent();
    }
}

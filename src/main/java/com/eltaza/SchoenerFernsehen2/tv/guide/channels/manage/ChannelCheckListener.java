/*
 * Callback run after a row tap has already changed a channel toggle's enabled flag.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.channels.manage;

import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

public interface ChannelCheckListener {

    void onChannelChecked(ChannelToggle channelToggle);
}

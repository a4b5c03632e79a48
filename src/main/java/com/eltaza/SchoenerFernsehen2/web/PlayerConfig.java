/*
 * Holds the player's settings as public mutable fields with defaults, from autoplay and scaling to
 * buffer times, the control bar and the stream's manifest and logo addresses.
 */
package com.eltaza.SchoenerFernsehen2.web;

public final class PlayerConfig {

    public boolean autoStart = true;
    public String fullscreenMode = "always";
    public String background = "transparent";
    /**
     * The same group value also appears inside manifestUrl and logoUrl, so changing one without
     * the others leaves them out of step.
     */
    public String groupSpec = "G:0101010c040e72746c00";
    public String manifestUrl = "http://static.peer-stream.com/api/get_manifest.f4m?groupspec=G:0101010c040e72746c00";
    public boolean controlBarAutoHide = false;
    public boolean controlsEnabled = true;
    public boolean debugEnabled = false;
    public boolean autoPlay = true;
    public String scaleMode = "letterbox";
    /**
     * Unlike the int buffer fields below, this setting is a string.
     */
    public String bufferSeconds = "3";
    public int bufferTime = 5;
    public int initialBufferTime = 3;
    public int liveBufferTime = 5;
    public int expandedBufferTime = 20;
    public int minContinuousPlaybackTime = 1;
    public boolean keepScreenOn = true;
    public String bridgeCallbackName = "onJavaScriptBridgeCreated";
    public String channelName = "RTL";
    public String logoUrl = "http://static.peer-stream.com/api/img/G:0101010c040e72746c00.png";
    public String controlBarMode = "docked";

}

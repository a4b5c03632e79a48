/*
 * Process-wide singleton, created eagerly when the class loads, that stores four player statistics
 * through setters; every field stays 0 until the first report sets it.
 */
package com.eltaza.SchoenerFernsehen2.stream;

/**
 * Holds the latest player statistics reported by the page: P2P neighbours, download rate and the
 * buffer figures. One instance per process.
 */
public final class SignalManager {

    private static final SignalManager instance = new SignalManager();

    /**
     * Counts and rates are ints, buffer figures floats; each setter overwrites the latest value
     * and keeps no history.
     */
    private int neighborCount = 0;
    private int downloadKbps = 0;
    private float bufferTime = 0;
    private float bufferLength = 0;

    private SignalManager() {
    }

    public static SignalManager getInstance() {
        return instance;
    }

    public final void setNeighborCount(int neighborCount) {
        this.neighborCount = neighborCount;
    }

    public final void setDownloadKbps(int downloadKbps) {
        this.downloadKbps = downloadKbps;
    }

    public final void setBufferTime(float bufferTime) {
        this.bufferTime = bufferTime;
    }

    public final void setBufferLength(float bufferLength) {
        this.bufferLength = bufferLength;
    }
}

/*
 * Receives start, tick, finish and stop events from a countdown.
 */
package com.eltaza.SchoenerFernsehen2.timer;

public interface CountdownListener {

    void onStart();

    void onTick(long remainingSeconds);

    void onFinish();

    void onStop();
}

/*
 * Countdown subclass that only passes the given listener to Countdown.
 */
package com.eltaza.SchoenerFernsehen2.timer;

public final class ConfigurableCountdown extends Countdown {

    public ConfigurableCountdown(CountdownListener listener) {
        super(listener);
    }
}

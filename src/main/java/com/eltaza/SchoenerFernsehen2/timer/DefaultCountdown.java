/*
 * Countdown without a listener; its events reach no one.
 */
package com.eltaza.SchoenerFernsehen2.timer;

public final class DefaultCountdown extends Countdown {

    protected DefaultCountdown() {
        super(null);
    }
}

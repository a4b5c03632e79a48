/*
 * Handles each one-second tick message for a Countdown. It decrements the remaining seconds and
 * reports them. At zero or below it stops and calls onFinish; otherwise it posts the next tick a
 * second later. Example: start(2) reaches onTick(1), then onTick(0) and onFinish.
 */
package com.eltaza.SchoenerFernsehen2.timer;

import android.os.Handler;
import android.os.Message;

final class TickHandlerCallback implements Handler.Callback {
    final Countdown countdown;

    TickHandlerCallback(Countdown countdown){
        this.countdown = countdown;
    }

    @Override
    public boolean handleMessage(Message msg) {
        countdown.remainingSeconds--;
        if (countdown.listener != null) {
            countdown.listener.onTick(countdown.remainingSeconds);
        }
        if (countdown.remainingSeconds <= 0) {
            countdown.running = false;
            countdown.handler.removeMessages(1);
            if (countdown.listener != null) {
                countdown.listener.onFinish();
            }
        } else {
            countdown.running = true;
            countdown.handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }
}

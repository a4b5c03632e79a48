package com.eltaza.SchoenerFernsehen2.timer;

import android.os.Handler;

/**
 * Counts down in whole seconds using delayed Handler messages. Every callback runs on the thread
 * whose Looper backs the Handler.
 */
public class Countdown {

    protected CountdownListener listener = null;

    long remainingSeconds = 0;
    private long startSeconds = 0;
    boolean running = false;
    // message 1 is the one-second tick
    Handler handler = new Handler(new TickHandlerCallback(this));

    public Countdown(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * onTick reports the starting value at once and then onStart runs. Example: start(3) ticks 3,
     * then 2, 1 and 0 one second apart, then onFinish.
     */
    public final void start(long seconds) {
        remainingSeconds = seconds;
        startSeconds = seconds;
        if (listener != null) {
            listener.onTick(remainingSeconds);
        }
        running = true;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
        if (listener != null) {
            listener.onStart();
        }
    }

    public final void stop() {
        running = false;
        handler.removeMessages(1);
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * While running, sets the count back to the value given to start and reports it; the pending
     * tick message stays the only one.
     */
    public final void reset() {
        if (running) {
            remainingSeconds = startSeconds;
            if (listener != null) {
                listener.onTick(remainingSeconds);
            }
        }
    }

    public final boolean isRunning() {
        return running;
    }
}

package com.torrifen.app.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown on the main thread that ticks every interval and can be paused and resumed. {@link #create()}
 * starts it (or leaves it paused unless it runs at start); {@link #cancel()} stops the ticks, keeping the time
 * left, so that {@link #resume()} goes on from there.
 */
public abstract class CountDownTimerWithPause {

    private static final int TICK = 1;

    private final long interval;
    private final boolean runAtStart;
    private long remaining;
    private long stopTime;
    private boolean running;
    private boolean paused;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            final long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remaining = 0;
                onFinish();
            } else {
                sendEmptyMessageDelayed(TICK, Math.min(left, interval));
                onTick(left);
            }
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.remaining = millisOnTimer;
        this.interval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerWithPause create() {
        pause();
        paused = true;
        if (runAtStart) {
            resume();
        }
        return this;
    }

    public final void pause() {
        if (running) {
            handler.removeMessages(TICK);
            remaining = stopTime - SystemClock.elapsedRealtime();
            running = false;
            paused = true;
        }
    }

    public final void resume() {
        if (paused) {
            paused = false;
            running = true;
            stopTime = SystemClock.elapsedRealtime() + remaining;
            handler.sendEmptyMessage(TICK);
        }
    }

    public final void cancel() {
        pause();
    }

    public final boolean isPaused() {
        return paused;
    }
}

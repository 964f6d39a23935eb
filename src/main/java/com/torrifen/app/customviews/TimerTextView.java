/*
 * Text view that shows a countdown driven by a CountDownTimerWithPause ticking once a second.
 * setTimeInMilliseconds builds the timer from either a remaining duration or an absolute end time,
 * and then startCountingDown, pause and cancel control it while the listener hears each tick and
 * the stop. The timer and end time are shared between these calls, so startCountingDown does
 * nothing until setTimeInMilliseconds has run.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.Utilities;
import com.torrifen.app.misc.CountDownTimerWithPause;

public class TimerTextView extends BaseTextView {
    private static final long second = 1000;
    private CountDownTimerWithPause counterDown;
    private CounterDownListener counterDownListener;
    /**
     * Holds the value passed to setTimeInMilliseconds: an absolute end time in epoch milliseconds
     * when computeRemaining is true, otherwise a duration.
     */
    private long timeEnd;
    private boolean computeRemaining = false;

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true only when time remains and a timer exists: a paused timer is resumed, otherwise
     * create() is called. With no time left the timer's onFinish runs at once; with no timer
     * nothing happens and false is returned.
     */
    public boolean startCountingDown() {
        final long timeEnd = this.timeEnd;
        boolean started = false;
        long timeToUse;
        if (computeRemaining) {
            timeToUse = timeEnd - System.currentTimeMillis();
        } else {
            timeToUse = timeEnd;
        }
        if (timeToUse > 0) {
            if (counterDown != null) {
                if (counterDown.isPaused()) {
                    counterDown.resume();
                } else {
                    counterDown.create();
                }
                started = true;
            }
        } else if (counterDown != null) {
            counterDown.onFinish();
        }
        return started;
    }

    public void pause() {
        if (counterDown != null) {
            counterDown.pause();
        }
    }

    public void cancel() {
        if (counterDown != null) {
            counterDown.cancel();
            // Dropping the timer means later start calls do nothing until setTimeInMilliseconds
            // builds a new one.
            counterDown = null;
        }
    }

    public void setTimeInMilliseconds(final long timeEnd, final boolean computeRemaining) {
        this.computeRemaining = computeRemaining;
        // careful. This can be millis left or millis absolute
        long timeInMilliseconds = timeEnd;
        // Example: with computeRemaining set and timeEnd 10 seconds after now, timeInMilliseconds
        // becomes 10000; without it, currentTime stays 0 and the value is used as given.
        long currentTime = 0;
        if (computeRemaining) {
            currentTime = System.currentTimeMillis();
            timeInMilliseconds -= currentTime;
        }
        // The timer is kept rather than rebuilt when the same end time is set again or the end has
        // already passed; if the end has passed and there is no timer, neither the text nor the
        // listener is touched.
        if ((counterDown != null && this.timeEnd == timeEnd) || timeEnd <= currentTime) {
            if (counterDown != null) {
                counterDown.cancel();
                if (timeInMilliseconds > 0) {
                    counterDown.resume();
                } else {
                    if (counterDownListener != null) {
                        counterDownListener.onStop(this);
                    }
                }
            }
        } else {
            if (counterDown != null) {
                counterDown.cancel();
            }
            setText(Utilities.millisecondsToString(timeInMilliseconds));
            // The timer runs two seconds longer than the remaining time, for example 7000 ms when
            // 5000 are left, and ticks every second.
            counterDown = new CountDownTimerWithPause(timeInMilliseconds + 2 * second, second, true) {
                // set when a tick saw the end time pass and stopped: later ticks and the timer's own finish don't stop again
                private boolean stopped = false;

                @Override
                public void onTick(long msLeft) {
                    if (computeRemaining) {
                        // In absolute mode the timer's own count is replaced by the clock, so the
                        // display follows the real end time.
                        msLeft = timeEnd - System.currentTimeMillis();
                    }
                    if (msLeft >= 0) {
                        setText(Utilities.millisecondsToString(msLeft));
                    }
                    if (counterDownListener != null) {
                        counterDownListener.onTick(TimerTextView.this);
                    }
                    // onFinish runs before stopped is set, so the listener's onStop fires here
                    // once, and the flag then silences later ticks and the timer's own finish.
                    if(msLeft <=0 && !stopped) {
                        onFinish();
                        stopped = true;
                    }
                }

                @Override
                public void onFinish() {
                    setText(Utilities.millisecondsToString(0));
                    if (counterDownListener != null && !stopped) {
                        counterDownListener.onStop(TimerTextView.this);
                    }
                }
            };
        }
        // The end time is stored last, so the comparison above sees the previous value.
        this.timeEnd = timeEnd;
    }

    public void setCounterDownListener(CounterDownListener counterDownListener) {
        this.counterDownListener = counterDownListener;
    }

    public boolean isPaused() {
        // A view with no timer counts as paused.
        return counterDown == null || counterDown.isPaused();
    }

    public interface CounterDownListener {
        void onStop(TimerTextView view);

        void onTick(TimerTextView view);
    }
}

/*
 * Adds a ticking clock to the typed adapter. The constructor starts a Timer that first fires after
 * 500 ms and then every 1000 ms. On each tick it posts a runnable to a Handler, which passes the
 * milliseconds since the adapter was created to every bound holder whose view implements
 * timedItemView. Holders are recorded on each bind, and binding and ticking share that list under
 * a lock. stopTimer ends the ticks.
 */
package com.torrifen.app.adapters;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class TimedTypeRecyclerAdapter<T> extends TypeRecyclerAdapter<T> {

    public TimedTypeRecyclerAdapter(boolean addFoursquareAttribution) {
        super(addFoursquareAttribution);
        // Field initializers run before this body, so handler, createTime and the runnable already
        // exist when the first tick can fire.
        startUpdateTimer();
    }

    public interface timedItemView {
        void updateTimers(long elapsedTime);
    }

    /**
     * The no-argument Handler uses the constructing thread's Looper, so view updates move off the
     * Timer thread onto that one.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private long createTime = System.currentTimeMillis();
    private final List<ViewHolder> viewHolders = new ArrayList<>();

    private void startUpdateTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(updateRemainingTimeRunnable);
            }
        }, 500, 1000);
    }

    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (viewHolders) {
                // Measured from adapter creation, not from bind. Example: a tick 3.5 s after
                // creation passes 3500 to every timed view.
                long elapsedTime = System.currentTimeMillis() - createTime;
                for (ViewHolder holder : viewHolders) {
                    if (holder.view instanceof timedItemView) {
                        ((timedItemView) holder.view).updateTimers(elapsedTime);
                    }
                }
            }
        }
    };

    public void stopTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, and nothing here restarts it.
        timer.cancel();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        synchronized (viewHolders) {
            viewHolders.add(holder);
        }
    }
}

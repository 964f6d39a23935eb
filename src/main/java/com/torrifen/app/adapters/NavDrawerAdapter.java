/*
 * Holds the navigation drawer entries both as the base adapter's list and as a map keyed by
 * MainScreen, so screens can be looked up directly. A selection indicator moves from lastSelected
 * to the chosen screen, and each real move is reported to DataChangeListener with false.
 * Special-offer entries get their own view type with a countdown; when that countdown stops, the
 * listener is told with true. The announcement entry's badge count is updated through the same
 * listener.
 */
package com.torrifen.app.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.navdrawer.NavDrawerItem;
import com.torrifen.app.navdrawer.NavDrawerItemView;
import com.torrifen.app.navdrawer.SpecialOfferDrawerItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NavDrawerAdapter extends BaseCustomRecycleAdapter<NavDrawerItem> {

    /**
     * Rebuilt by every setItems call. If two items share a screen, the later one wins.
     */
    private final Map<MainScreen, NavDrawerItem> items = new HashMap<>();
    private final View.OnClickListener onClickListener;
    /**
     * Starts as DASHBOARD, so a first call for DASHBOARD only re-shows that indicator.
     */
    private MainScreen lastSelected = MainScreen.DASHBOARD;
    private final DataChangeListener changeNotifier;

    public interface DataChangeListener {
        AtomicInteger dataChanged(boolean hasOffer);
    }

    public interface AsyncDataChanger extends Runnable{
        int done();
        boolean isDelayed(RecyclerView recyclerView);
    }

    public NavDrawerAdapter(@NonNull List<NavDrawerItem> items, @NonNull View.OnClickListener listener, @NonNull DataChangeListener changeNotifier) {
        this.onClickListener = listener;
        this.changeNotifier = changeNotifier;
        setItems(items);
    }


    /**
     * Clearing first means screens missing from the new list no longer resolve through
     * getItem(MainScreen).
     */
    @Override
    public void setItems(List<NavDrawerItem> items) {
        this.items.clear();
        for (NavDrawerItem item : items) {
            this.items.put(item.getScreen(), item);
        }
        super.setItems(items);
    }

    public NavDrawerItem getItem(MainScreen itemId) {
        return items.get(itemId);
    }

    /**
     * Example: lastSelected is DASHBOARD and the call is for ANNOUNCEMENTS. DASHBOARD's indicator
     * goes off, lastSelected becomes ANNOUNCEMENTS, its indicator goes on, and the listener gets
     * dataChanged(false). The ANNOUNCEMENTS item is returned, or null when no item maps to it.
     * Calling again with the same screen only re-shows the indicator and skips the listener.
     */
    public NavDrawerItem setPositionIndicator(MainScreen itemId) {
        NavDrawerItem item = items.get(lastSelected);
        if (lastSelected == itemId) {
            if (item != null) {
                item.setShowIndicator(true);
                notifyDataSetChanged();
            }
        } else {
            if (item != null) {
                item.setShowIndicator(false);
                notifyDataSetChanged();
            }
            lastSelected = itemId;
            item = items.get(lastSelected);
            if (item != null) {
                item.setShowIndicator(true);
                notifyDataSetChanged();
            }
            changeNotifier.dataChanged(false);
        }
        return item;
    }

    /**
     * Turns the indicator on without clearing any other one or changing lastSelected, so several
     * items may show it at once.
     */
    public NavDrawerItem setScreenIndicator(MainScreen itemId) {
        NavDrawerItem item = items.get(itemId);
        if (item != null) {
            item.setShowIndicator(true);
            notifyDataSetChanged();
        }
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means special offer and 1 means normal entry. createViewItem must handle exactly these
        // codes.
        return getItem(position).isSpecialOffer() ? 0 : 1;
    }

    @Override
    public BaseItemView createViewItem(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                SpecialOfferDrawerItemView itemOffer = new SpecialOfferDrawerItemView(parent.getContext());
                itemOffer.setOnClickListener(onClickListener);
                itemOffer.setCounterDownListener(new TimerTextView.CounterDownListener() {
                    @Override
                    public void onTick(TimerTextView v) {
                        //do nothing
                    }

                    @Override
                    public void onStop(TimerTextView v) {
                        // An expired offer countdown is reported with hasOffer true.
                        changeNotifier.dataChanged(true);
                    }
                });
                return itemOffer;
            case 1:
                NavDrawerItemView item = new NavDrawerItemView(parent.getContext());
                item.setOnClickListener(onClickListener);
                return item;
            default:
                throw new RuntimeException("Unsupported type.");
        }
    }

    /**
     * Does nothing if no ANNOUNCEMENTS item is present. Otherwise it tells the listener and does
     * not call notifyDataSetChanged itself.
     */
    public void setNewAnnouncementCount(int count) {
        NavDrawerItem nav = items.get(MainScreen.ANNOUNCEMENTS);
        if (nav != null) {
            nav.setIndicatorCount(count);
            changeNotifier.dataChanged(false);
        }
    }
}

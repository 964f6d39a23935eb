/*
 * Marketplace list adapter that shows auctioned items in MarketplaceItemView rows. Each row opens
 * a details screen on click and drops out of the list when its countdown ends. Besides the
 * displayed list, it keeps filteredItems, a snapshot used for text search and for restoring the
 * list. setItems drops already-ended items and resets both lists, and sortItems sorts or filters
 * the displayed list and then copies the result into the snapshot. reloadFilteredItems puts the
 * snapshot back on screen, while setItemsDontOverrideFiltered changes only the displayed list.
 */
package com.torrifen.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.torrifen.app.Computation;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.customviews.MarketplaceItemView;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.eventbus.EventShowMarketPlaceSort;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.Routing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MarketplaceAdapter extends TypeRecyclerAdapter<MarketplaceItem> {

    /**
     * Snapshot of the items, taken by setItems and after each sortItems call; the countdown
     * listener also removes ended items from it.
     */
    private List<MarketplaceItem> filteredItems;

    /**
     * Searches the snapshot rather than the displayed list, matching the venue name as a
     * case-insensitive substring, so empty text matches every item. The result is returned, not
     * shown.
     */
    public List<MarketplaceItem> filterItemsByString(final String newText) {
        final List<MarketplaceItem> newFilteredItem = new ArrayList<>();
        final String filter = newText.toLowerCase();
        for (MarketplaceItem item : filteredItems) {
            if (item.getVenue().getName().toLowerCase().contains(filter)) {
                newFilteredItem.add(item);
            }
        }
        return newFilteredItem;
    }

    static final class MarketValueComparator implements Comparator<MarketplaceItem> {
        private final Computation computation;

        MarketValueComparator(Computation computation) {
            this.computation = computation;
        }

        @Override
        public int compare(MarketplaceItem item1, MarketplaceItem item2) {
            // Orders items by ascending market value as computed by the given Computation.
            return (Long.valueOf(computation.marketValue(item1))).compareTo(computation.marketValue(item2));
        }

    }

    /**
     * Created on the constructing thread, so posted refreshes run on that thread's looper.
     */
    private final Handler handler = new Handler();

    private final Context context;

    public MarketplaceAdapter(Context context) {
        super(false);

        this.context = context;
        this.filteredItems = new ArrayList<>();
    }

    @Override
    protected BaseItemView createNormalView() {
        MarketplaceItemView view = new MarketplaceItemView(context);
        view.setOnClickListener(clickListener);
        view.setOnCounterDownFinishListener(listener);
        return view;
    }

    @Override
    protected BaseItemView createAttributionView() {
        return null;
    }

    private final TimerTextView.CounterDownListener listener = new TimerTextView.CounterDownListener() {
        @Override
        public void onStop(TimerTextView textView) {
            // The row's timer carries its MarketplaceItem under the position_tag key, which lets
            // the ended item be removed from both lists.
            final MarketplaceItem tag = (MarketplaceItem) textView.getTag(R.string.position_tag);
            filteredItems.remove(tag);
            if (items.contains(tag)) {
                remove(tag);
                // The refresh is posted rather than run here, so notifyDataSetChanged happens
                // after the timer callback returns.
                handler.post(refreshRunnable);
            }
        }

        @Override
        public void onTick(TimerTextView textView) {

        }
    };

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("recycler", "Exception at notifyDataSetChanged");
            }
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked row carries its item under the position_tag key. The details screen is
            // started for a result with the marketplace request code, and the cast needs the
            // context to be an Activity.
            final MarketplaceItem tag = (MarketplaceItem) v.getTag(R.string.position_tag);
            ((Activity) context).startActivityForResult(Routing.startMarketplaceDetailsActivity(context, tag), MainActivity.REQ_CODE_MARKETPLACE);
        }
    };

    /**
     * value is used only by the category case, as a category id string, and the country case, as a
     * list of country strings. An unknown sortType leaves the order as it is but still resets the
     * snapshot.
     */
    public void sortItems(Computation computation, final int sortType, Object value) {
        switch (sortType) {
            case EventShowMarketPlaceSort.HAVE_ALREADY_BID_YES_FIRST: // highest bids first
                sortWithComparator(MarketplaceItem.bidComparator, true);
                break;
            case EventShowMarketPlaceSort.HAVE_ALREADY_BID_NO_FIRST: // lowest bids first
                sortWithComparator(MarketplaceItem.bidComparator, false);
                break;
            case EventShowMarketPlaceSort.CURRENT_VALUATION_HIGH_TO_LOW: // highest market value first
                sortWithComparator(new MarketValueComparator(computation), true);
                break;
            case EventShowMarketPlaceSort.CURRENT_VALUATION_LOW_TO_HIGH: // lowest market value first
                sortWithComparator(new MarketValueComparator(computation), false);
                break;
            case EventShowMarketPlaceSort.END_DATE:
                sortWithComparator(MarketplaceItem.dateComparator, false);
                break;
            case EventShowMarketPlaceSort.END_DATE_DESC:
                sortWithComparator(MarketplaceItem.dateComparator, true);
                break;
            case EventShowMarketPlaceSort.CATEGORY: // filter by category
                filterByCategory((String) value);
                break;
            case EventShowMarketPlaceSort.COUNTRY: // filter by country
                filterByCountry((ArrayList<String>) value);
                break;
        }

        // In every case the snapshot becomes a copy of the displayed list, so after a filter,
        // later searches and reloads see only the filtered items.
        filteredItems.clear();
        filteredItems.addAll(0, items);
    }

    private void filterByCountry(ArrayList<String> value) {
        // A null or empty country list leaves the items unchanged and sends no notification.
        if (value != null && value.size() > 0) {
            // Walks backwards so that removing an index does not shift items not yet checked. With
            // countries [X, Y, X] and filter [Y], indices 2 and 0 are removed and only Y remains.
            for (int index = items.size() - 1; index >= 0; --index) {
                if (items.get(index) != null && items.get(index).getVenue().getAddress().getCountry() != null) {
                    boolean isInList = false;
                    for (int countryIndex = 0; countryIndex < value.size(); ++countryIndex) {
                        if (items.get(index).getVenue().getAddress().getCountry().equals(value.get(countryIndex))) {
                            isInList = true;
                            break;
                        }
                    }
                    if (!isInList) {
                        items.remove(index);
                    }
                } else {
                    // Items without a country are always removed.
                    items.remove(index);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void filterByCategory(String value) {
        // A null category leaves everything as it is. Otherwise only items whose venue category id
        // equals value stay, and items with no category are removed.
        if (value != null) {
            for (int index = items.size() - 1; index >= 0; --index) {
                if (items.get(index) == null || items.get(index).getVenue().getCategory() == null || !items.get(index).getVenue().getCategory().getCategoryId().equals(value)) {
                    items.remove(index);
                }
            }
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    /**
     * Puts the snapshot back on screen, replacing whatever the displayed list holds.
     */
    public void reloadFilteredItems() {
        items.clear();
        items.addAll(0, filteredItems);
        notifyDataSetChanged();
    }

    /**
     * Removes ended items from the caller's list in place, using the current time, then shows the
     * rest without touching the snapshot. An item whose end time equals now counts as ended.
     */
    public void setItemsDontOverrideFiltered(List<MarketplaceItem> option) {
        final long time = System.currentTimeMillis();

        for (int i = option.size() - 1; i >= 0; --i) {
            if (option.get(i).getTimeEnd() <= time) {
                option.remove(i);
            }
        }
        items.clear();
        items.addAll(0, option);
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<MarketplaceItem> option) {
        setItems(option, true);
    }

    @Override
    public void setItems(List<MarketplaceItem> option, boolean shouldNotify) {
        // Items whose end time is at or before now are removed from the caller's list itself,
        // walking backwards so indices stay valid. Only then do the displayed list and the
        // snapshot receive the remaining items.
        final long time = System.currentTimeMillis();
        for (int i = option.size() - 1; i >= 0; --i) {
            if (option.get(i).getTimeEnd() <= time) {
                option.remove(i);
            }
        }
        super.setItems(option, shouldNotify);
        this.filteredItems.clear();
        this.filteredItems.addAll(0, option);
    }
}

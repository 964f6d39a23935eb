/*
 * Lists the user's portfolio properties on top of the timed typed adapter, with no attribution
 * row. Each new list is sorted newest purchase first. Clicking a row that is not under
 * construction opens the portfolio details screen for the PropertyItem stored in the view's tag,
 * expecting a result under REQ_CODE_PORTFOLIO. filterItems matches venue names case-insensitively,
 * and sortItems maps each sort code to a comparator and a direction flag.
 */
package com.torrifen.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.PortfolioItemView;
import com.torrifen.app.eventbus.EventShowPortfolioSort;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.Routing;

import java.util.ArrayList;
import java.util.List;

public class SelfPortfolioAdapter extends TimedTypeRecyclerAdapter<PropertyItem>{
    private final Context context;

    public SelfPortfolioAdapter(Context mContext) {
        // false means getItemViewType always yields TYPE_NORMAL, so positions map straight to
        // items and no attribution view is requested.
        super(false);
        this.context = mContext;
    }

    @Override
    public void setItems(List<PropertyItem> propertyFilters) {
        super.setItems(propertyFilters, false);
        // Every new list ends up in purchase-date-descending order, which replaces any sort chosen
        // earlier.
        sortItems(EventShowPortfolioSort.PURCHASE_DATE_DESC);
    }

    @Override
    protected BaseItemView createNormalView() {
        PortfolioItemView view = new PortfolioItemView(context, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isUnderConstruction = ((PortfolioItemView) v).isUnderConstruction();
                if (!isUnderConstruction) {
                    // The item must have been stored under R.string.position_tag when the row was
                    // bound. context must be an Activity for the cast below.
                    PropertyItem item = (PropertyItem) v.getTag(R.string.position_tag);
                    Intent intent = Routing.startPortfolioDetailsActivity(context, item);
                    ((Activity) context).startActivityForResult(intent, MainActivity.REQ_CODE_PORTFOLIO);
                }
            }
        });
        return view;
    }

    @Override
    protected BaseItemView createAttributionView() {
        return null;
    }

    /**
     * Works on the list passed in, not on the adapter's own items, and returns a new list without
     * changing the input. Example: the query "Park" matches a venue named "Hyde park lodge". query
     * must not be null.
     */
    public List<PropertyItem> filterItems(String query, List<PropertyItem> items) {
        List<PropertyItem> filteredList = new ArrayList<>();

        query = query.toLowerCase();

        for (PropertyItem item : items) {
            if (item.getVenue().getName().toLowerCase().contains(query)) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * Each metric uses one comparator for both of its codes: the _DESC codes pass true and the
     * others pass false. An unrecognised code leaves the order unchanged.
     */
    public void sortItems(int sortBy) {
        switch (sortBy) {
            case EventShowPortfolioSort.PURCHASE_DATE_DESC:
                sortWithComparator(PropertyItem.purchaseDateComparator, true);
                break;
            case EventShowPortfolioSort.PURCHASE_DATE:
                sortWithComparator(PropertyItem.purchaseDateComparator, false);
                break;
            case EventShowPortfolioSort.CURRENT_VALUATION_DESC:
                sortWithComparator(PropertyItem.currentValuationComparator, true);
                break;
            case EventShowPortfolioSort.CURRENT_VALUATION:
                sortWithComparator(PropertyItem.currentValuationComparator, false);
                break;
            case EventShowPortfolioSort.SHAREHOLDING_DESC:
                sortWithComparator(PropertyItem.shareholdingComparator, true);
                break;
            case EventShowPortfolioSort.SHAREHOLDING:
                sortWithComparator(PropertyItem.shareholdingComparator, false);
                break;
            case EventShowPortfolioSort.TOTAL_EARNINGS_DESC:
                sortWithComparator(PropertyItem.totalEarningsComparator, true);
                break;
            case EventShowPortfolioSort.TOTAL_EARNINGS:
                sortWithComparator(PropertyItem.totalEarningsComparator, false);
                break;
        }
    }
}

package com.torrifen.app.mainviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.PropertyUpgradeItemView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.UpgradesPresenter;

import java.util.Set;

public class FilteredUpgradesView extends UpgradesView{

    public FilteredUpgradesView(Context context) {
        this(context, null);
    }

    public FilteredUpgradesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilteredUpgradesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fetchApiData() {

    }

    public boolean getFilteredData(Set<String> filterList){
        return ((UpgradesPresenter) presenter).getFilteredUpgrades(filterList);
    }

    @Override
    protected void setupAdapter() {
        adapter = new BaseRecycleAdapter<UpgradeItem>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                return new PropertyUpgradeItemView(getContext());
            }
        };
    }
}

package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.eventbus.BidMadeEvent;
import com.torrifen.app.mainviews.MarketplaceDetailsView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class MarketplaceDetailsActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    MarketplaceDetailsView view;

    @Override
    protected int layout() {
        return R.layout.activity_marketplace_details;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.menu_marketplace);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.setData((MarketplaceItem) getIntent().getSerializableExtra(Routing.ARG_MARKETPLACE_ITEM));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEvent(BidMadeEvent event) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "MarketplaceDetails";
    }
}

package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.eventbus.EventAcceptRejectOffer;
import com.torrifen.app.mainviews.OfferDetailsView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class OfferDetailsActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    OfferDetailsView view;

    @Override
    protected int layout() {
        return R.layout.activity_offer_details;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.menu_property_offers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.setModel((PropertyOfferItem) getIntent().getSerializableExtra(Routing.ARG_OFFER_EXTRA));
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

    public void onEvent(EventAcceptRejectOffer event) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "OfferDetails";
    }
}

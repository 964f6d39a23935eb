package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.eventbus.AssetSoldEvent;
import com.torrifen.app.mainviews.SellPropertyView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class SellPropertyActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    SellPropertyView view;

    @Override
    protected int layout() {
        return R.layout.activity_sell_property;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.portfolio_details_sell);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.setData((PropertyItem) getIntent().getSerializableExtra(Routing.ARG_OFFER_EXTRA));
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

    public void onEvent(AssetSoldEvent event) {
        event.getType().showToast(this, event.getData());
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "SellProperty";
    }
}

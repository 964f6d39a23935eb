package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.mainviews.PortfolioDetailsView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class PortfolioDetailsActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    PortfolioDetailsView view;

    @Override
    protected int layout() {
        return R.layout.activity_portfolio_details;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.menu_portfolio);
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

    public void onEvent(EventFinishActivity event) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected String getFeedbackName() {
        return "PortfolioDetails";
    }
}

package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.AssetsValuationView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetsValuationActivity extends BaseActivity {
    @InjectView(R.id.view_assets_valuation) AssetsValuationView assetsValuationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        AssetItem item = new Gson().fromJson(b.getString(Routing.ASSET_ID), AssetItem.class);
        setTitle(item.getVenue().getName());
        assetsValuationView.bind(item, b.getFloat(Routing.PART_BOUGHT));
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

    @Override
    protected int layout() {
        return R.layout.activity_assets_valuation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Routing.REQUEST_CODE_ASSET_TIMER_VIEW) {
            finish();
        }
    }

    public void onEvent(MapEvent event) {
        startActivity(Routing.startMapActivity(this, "", MapType.PROPERTY, event.getPayload()));
    }

    @Override
    protected String getFeedbackName() {
        return "AssetsValuation";
    }
}

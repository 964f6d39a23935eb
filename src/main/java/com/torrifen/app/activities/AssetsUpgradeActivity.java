package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.mainviews.AssetsUpgradeView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetsUpgradeActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    AssetsUpgradeView view;

    @Override
    protected int layout() {
        return R.layout.activity_assets_upgrade;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.menu_upgrades);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        AssetItem assetItem = gson.fromJson(extras.getString(Routing.ASSET_ITEM), AssetItem.class);
        AssetTimerModel timerModel = gson.fromJson(extras.getString(Routing.ASSET_TIMER_MODEL), AssetTimerModel.class);
        view.bind(assetItem, timerModel, extras.getStringArrayList(Routing.UPGRADES_IDS));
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
    protected String getFeedbackName() {
        return "AssetsUpgrade";
    }
}

package com.torrifen.app.activities;

import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.eventbus.CloseOfferActivityEvent;
import com.torrifen.app.mainviews.AssetOfferView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetOfferActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    AssetOfferView view;

    @Override
    protected int layout() {
        return R.layout.activity_asset_offer;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.asset_offer_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        ShareHoldersOwners.ShareHolderUser user = gson.fromJson(extras.getString(Routing.SHAREHOLDER_USER), ShareHoldersOwners.ShareHolderUser.class);
        AssetItem assetItem = gson.fromJson(extras.getString(Routing.ASSET_ITEM), AssetItem.class);
        view.bind(extras.getLong(Routing.FULL_PRICE), user, assetItem);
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

    public void onEvent(CloseOfferActivityEvent event) {
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "AssetOffer";
    }
}

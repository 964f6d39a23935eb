/*
 * A screen for buying an asset certificate, fed by intent extras: an AssetItem as Gson JSON under
 * "assetItem", plus the floats "partBought" and "assetItemBoughtPercent", which go to
 * AssetsBuyCertificateView.bind. While resumed, it listens on the default EventBus. An
 * EventFinishActivity event or a back press finishes the screen with RESULT_OK, and a MapEvent
 * opens the property map with the event's payload.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.AssetsBuyCertificateView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetsBuyCertificateActivity extends BaseActivity {
    @InjectView(R.id.view_assets_buy_certificate) AssetsBuyCertificateView assetsBuyCertificateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // Without extras the view stays unbound, but the title is still set.
        if (b != null) {
            String assetItem = b.getString("assetItem");
            AssetItem item = new Gson().fromJson(assetItem, AssetItem.class);
            final float partBought = b.getFloat("partBought");
            // Bundle.getFloat returns 0 for a missing key, so an absent percent reaches bind as 0.
            float boughtPercent = b.getFloat("assetItemBoughtPercent");

            assetsBuyCertificateView.bind(item, partBought, boughtPercent, this);
        }
        setTitle(R.string.purchase_certificate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is paired with the unregister in onPause, so events posted while this
        // screen is paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public int layout() {
        return R.layout.activity_assets_buy_certificate;
    }

    public void onEvent(EventFinishActivity event) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Back reports RESULT_OK as the finish event does, so the caller gets the same result either
     * way.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public void onEvent(MapEvent event) {
        // The map is opened with an empty title string in PROPERTY mode.
        startActivity(Routing.startMapActivity(this, "", MapType.PROPERTY, event.getPayload()));
    }

    @Override
    protected String getFeedbackName() {
        return "AssetsBuyCertificate";
    }

}

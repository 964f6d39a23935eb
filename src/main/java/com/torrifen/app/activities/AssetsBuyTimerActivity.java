/*
 * A post-purchase screen that decodes an AssetTimerModel and an AssetItem from the Gson JSON
 * extras "assetTimerModel" and "assetItem" and binds them into AssetsBuyTimerView. It then at once
 * starts the certificate screen for result with request code 1, passing the same item and the
 * "partBought" and "assetItemBoughtPercent" floats. The Serializable "OFFER_EXTRA" goes to the
 * view's setModel. Events work as on the certificate screen: EventFinishActivity or back finishes
 * with RESULT_OK, and a MapEvent opens the property map.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.AssetsBuyTimerView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class AssetsBuyTimerActivity extends BaseActivity {
    @InjectView(R.id.view_assets_buy_timer) AssetsBuyTimerView assetsBuyTimerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            String assetTimerModel = b.getString("assetTimerModel");
            AssetTimerModel timerModel = new Gson().fromJson(assetTimerModel, AssetTimerModel.class);

            String assetItem = b.getString("assetItem");
            AssetItem item = new Gson().fromJson(assetItem, AssetItem.class);

            final float partBought = b.getFloat("partBought");
            assetsBuyTimerView.bind(item, timerModel);
            Log.d("propertyItem",partBought+"");
            // Because this launch happens in onCreate, the certificate screen opens on top
            // immediately, and this timer screen is seen once that one finishes.
            startActivityForResult(Routing.startAssetsCertificateActivity(item,
                            b.getFloat("partBought"),
                            b.getFloat("assetItemBoughtPercent"),
                            this),
                    1);
        }

        setTitle(R.string.alert_property_purchased);
        // getSerializableExtra returns null when the extra is absent, and setModel gets that value
        // even when the extras branch above was skipped.
        final PropertyOfferItem propertyItem = (PropertyOfferItem) getIntent().getSerializableExtra("OFFER_EXTRA");
        assetsBuyTimerView.setModel(propertyItem);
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
    public int layout() {
        return R.layout.activity_assets_buy_timer;
    }

    public void onEvent(EventFinishActivity event) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public void onEvent(MapEvent event) {
        startActivity(Routing.startMapActivity(this, "", MapType.PROPERTY, event.getPayload()));
    }

    @Override
    protected String getFeedbackName() {
        return "AssetsBuyTimer";
    }

}

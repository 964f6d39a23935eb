package com.torrifen.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;

public class PromoActivity extends AbstractLandlordActivity {

    private static final String URL = "url";

    @InjectView(R.id.promo_image)
    ImageView promoImage;

    public static Intent getIntent(Context context, String url) {
        final Intent intent = new Intent(context, PromoActivity.class);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        ButterKnife.inject(this);

        AppPreferences.putBoolean(PrefsKeys.LAST_PROMO_SHOWN, true);
        AppPreferences.putLong(PrefsKeys.LAST_PROMO_SHOW_DATE, System.currentTimeMillis());
        AppController.getInstance().picasso().load(getIntent().getStringExtra(URL)).into(promoImage);
    }

    @OnClick(R.id.promo_image)
    public void close() {
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "Promo";
    }
}

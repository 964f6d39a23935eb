package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.DoubleOfferView;

public class DoubleOfferActivity extends AbstractLandlordActivity {

    @InjectView(R.id.double_offer_view)
    DoubleOfferView doubleOfferView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_offer);
        ButterKnife.inject(this);

        doubleOfferView.setData((BankPrice) getIntent().getSerializableExtra("item"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doubleOfferView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getFeedbackName() {
        return "DoubleOffer";
    }
}

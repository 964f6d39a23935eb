package com.torrifen.app.activities;

import android.os.Bundle;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.enums.PrefsKeys;

/**
 * Offers a guest to register: LoginActivity in its end-guest mode, where RegisterView migrates the guest account.
 */
public class RegisterOfferActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, false);
        super.onBackPressed();
    }

    @Override
    protected String getFeedbackName() {
        return "RegisterOffer";
    }
}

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
    protected void onStart() {
        super.onStart();
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, true);
    }

    @Override
    protected void onStop() {
        // however the offer is left, the guest's next start is the usual one
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, false);
        super.onStop();
    }

    @Override
    protected String getFeedbackName() {
        return "RegisterOffer";
    }
}

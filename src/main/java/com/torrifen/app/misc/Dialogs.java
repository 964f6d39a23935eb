package com.torrifen.app.misc;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.enums.PrefsKeys;

public final class Dialogs {

    /**
     * Asks the player to rate the app; going to the store marks it rated.
     */
    public static void showRateUsDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.rate_us_title)
                .content(R.string.rate_us_message)
                .positiveText(R.string.alert_action_go_store)
                .negativeText(android.R.string.cancel)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        AppPreferences.putBoolean(PrefsKeys.RATED_APP, true);
                        Utilities.startPlayStore(context, "com.talratro.trumpet");
                    }
                })
                .show();
    }
}

/*
 * Shows a yes/no confirmation that closes the given activity when the user answers yes.
 */
package com.torrifen.app.activities;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.R;

/**
 * This class shows dialog asking to close the application
 */

public class ActivityExiter {
    public Dialog show(@NonNull final FragmentActivity activity) {
        // Builds and displays the dialog in one chain and returns the instance already on screen,
        // which callers can keep in order to dismiss it later.
        return new MaterialDialog.Builder(activity)
                .content(R.string.alert_message_application_exit)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // Only the positive button has a callback, so answering no leaves
                                // the dialog to its default handling. On yes, the dialog is
                                // cancelled before the activity finishes.
                                dialog.cancel();
                                activity.finish();
                            }
                        }
                )
                .show();
    }
}

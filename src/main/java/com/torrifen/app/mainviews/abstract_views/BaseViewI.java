/*
 * Contract shared by the app's screen views, covering lifecycle callbacks, activity results,
 * progress, empty and dialog states, plus a typed toast duration.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;

public interface BaseViewI {

    Context getContext();

    boolean updateData();

    void showToast(@StringRes int resId, @NonNull TOAST length);

    void showProgressBar();

    void hideProgressBar();

    void showEmptyView();

    void hideEmptyView();

    void setEmptyText(int stringMessageId);

    void showEmptyView(String message);

    void onResume();

    void onPause();

    void showActionProgressBar();

    void hideActionProgressBar();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showInformDialog(String title, String message);

    void showInformDialog(String title, String message, DialogInterface.OnDismissListener onDismissListener);

    void showOpenBankDialog(String message);

    /**
     * Each constant wraps the matching Toast duration, so callers pass a typed value instead of a
     * raw int; show builds and displays the toast for a string resource with that stored duration.
     */
    enum TOAST {
        LENGTH_SHORT(Toast.LENGTH_SHORT),
        LENGTH_LONG(Toast.LENGTH_LONG);

        private final int length;

        TOAST(int length) {
            this.length = length;
        }

        /**
         * The context and resource id go straight to Toast.makeText on each call; nothing is kept
         * between calls.
         */
        public void show(@NonNull Context context, @StringRes int resId) {
            Toast.makeText(context, resId, length).show();
        }

        public int getLength() {
            return length;
        }
    }
}

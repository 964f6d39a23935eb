/*
 * Static helpers that build and show MaterialDialog popups: plain messages, yes/no confirmations,
 * skill purchases, a forced upgrade, an authentication error, a missing-app prompt, and location
 * or mock-location settings prompts. Most helpers wrap show() in a try that catches
 * WindowManager.BadTokenException, which Android throws when the window the dialog would attach to
 * is no longer valid, so they log it and return null or nothing instead of crashing. The two
 * showConfirmDialog overloads have no such try. The skill purchase dialogs call
 * PlayersApi.buySkill on Yes and lead into openBankDialog when the server reports
 * NOT_ENOUGH_COINS. buildDialog is the shared base for the inform and force-upgrade dialogs and
 * can render an HTML message in a WebView.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.view.WindowManager;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Declared abstract and holding only static methods, so it is used as a namespace and cannot be
 * instantiated directly.
 */
public abstract class AlertDialogActivity {

    /**
     * Shows a non-cancelable Yes/No prompt with the caller's title and content, where Yes buys the
     * "tycoon" skill on the server; the Activity must be live because its resources supply the
     * button colors.
     */
    public static void showTycoonUpgradeDialog(final PlayersApi playersApi, final ErrorsManager errorsManager,
            final Activity activity, String title, String content) {
        try {
            // With cancelable(false), a back press or an outside tap does not close the dialog, so
            // the user has to choose Yes or No.
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(Utilities.getString(R.string.global_yes))
                    .negativeText(Utilities.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Retrofit 1 returns at once and later delivers exactly one of success
                            // or failure through this callback, on the main thread by default on
                            // Android, so the dialog and activity captured here are used after a
                            // delay.
                            playersApi.buySkill("tycoon", new Callback<Object>() {
                                @Override
                                public void success(Object o, Response response) {
                                    // The confirmation is closed before the success message opens,
                                    // so the two dialogs are not stacked.
                                    dialog.dismiss();
                                    showInformDialog(activity, Utilities.getString(R.string.global_ok),
                                            Utilities.getString(R.string.alert_message_bought_skill));
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // Only HTTP failures can carry a server error body; network
                                    // and conversion failures go straight to the generic handler
                                    // below.
                                    if (error.getKind() == RetrofitError.Kind.HTTP) {
                                        ErrorBody errorBody = errorsManager.getErrorBody(error);
                                        // NOT_ENOUGH_COINS is the one server code handled here:
                                        // the prompt is swapped for a bank offer, and its message
                                        // is formatted with the long stored under
                                        // PrefsKeys.LAWYER_UPGRADE_COST.
                                        if (errorBody != null && "NOT_ENOUGH_COINS"
                                                .equals(errorBody.getMeta().getLandlordErrorCode
                                                        ())) {
                                            dialog.dismiss();
                                            openBankDialog(activity, Utilities
                                                            .getString(R.string.alert_title_ooops), Utilities
                                                            .getString(R.string.alert_message_not_enough_lawyers,
                                                                    AppPreferences.getLong(PrefsKeys
                                                                            .LAWYER_UPGRADE_COST)
                                                            )
                                            );
                                            // Returning here keeps ErrorsManager from also showing
                                            // its own error for the coins case.
                                            return;
                                        }
                                    }
                                    // Every other failure reaches this call: a non-HTTP kind, an
                                    // HTTP error with no parsed body, or a body with a different
                                    // code.
                                    errorsManager.handleError(activity, error);
                                }
                            });
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as showTycoonUpgradeDialog, but buys the "lawyer" skill, and when
     * coins run short it shows the fixed not-enough-coins text with no format argument.
     */
    public static void showLawyerUpgradeDialog(final PlayersApi playersApi, final ErrorsManager errorsManager,
                                        final Activity activity, String title, String content) {
        try {
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(Utilities.getString(R.string.global_yes))
                    .negativeText(Utilities.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            playersApi.buySkill("lawyer", new Callback<Object>() {
                                @Override
                                public void success(Object o, Response response) {
                              dialog.dismiss();
                                showInformDialog(activity, Utilities.getString(R.string.global_ok),
                                        Utilities.getString(R.string.alert_message_bought_skill));
                                }

                              @Override
                              public void failure(RetrofitError error) {
                                ErrorBody errorBody = errorsManager.getErrorBody(error);

                                // The server code is checked only when the error is HTTP and a
                                // body was parsed; in any other case the failure falls through to
                                // handleError.
                                if (error.getKind() == RetrofitError.Kind.HTTP
                                        && errorBody != null) {

                                    if ("NOT_ENOUGH_COINS".equals
                                            (errorBody.getMeta().getLandlordErrorCode())) {

                                    dialog.dismiss();
                                        openBankDialog(activity, Utilities.getString(R.string

                                                .alert_title_ooops), Utilities.getString(R.string
                                                .alert_message_not_enough_coins));
                                     return;
                                }
                              }
                              errorsManager.handleError(activity, error);
                            }
                            });
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking upgrade prompt in which both buttons finish the activity, and the neutral
     * button first opens the store page; returns the dialog, or null if showing failed.
     */
    public static Dialog showForceUpgradeDialog(final Activity activity, String message) {
        MaterialDialog dialog = null;
        try {

            final String title = Utilities.getString(R.string.alert_title_upgrade);
            String defaultMessage = Utilities.getString(R.string.alert_message_upgrade);

            // A message that Utilities.isEmpty rejects is replaced by the default upgrade text, so
            // the prompt never opens with an empty body.
            if (Utilities.isEmpty(message)) {
                message = defaultMessage;
            }

            // buildDialog has already set an OK positive button, and the positiveText call below
            // replaces that label with the platform Yes string.
            dialog = buildDialog(activity, title, message)
                    .cancelable(false)
                    .neutralText(R.string.alert_action_go_store)
                    .positiveText(android.R.string.yes)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            activity.finish();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            // Opens the store listing for the fixed package id, then finishes the
                            // activity just as Yes does.
                            Utilities.startPlayStore(activity, "com.talratro.trumpet");
                            activity.finish();
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;

    }

    /**
     * Shows the authentication error with Yes and Settings buttons, where each button handler runs
     * the runnable, so a null runnable is not allowed; Settings also opens the app details screen.
     */
    public static Dialog showAuthErrorDialog(final Activity activity, final Runnable runnable) {
        MaterialDialog dialog = null;
        try {

            final String title = Utilities.getString(R.string.alert_title_authentication_error);
            final String message = Utilities.getString(R.string.alert_message_authentication_error_android);

            dialog = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(message)
                    .positiveText(android.R.string.yes)
                    .neutralText(R.string.alert_action_settings)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            // The runnable runs before the dialog is cancelled and before the
                            // settings screen opens, so the caller's follow-up work happens first.
                            runnable.run();
                            // This handler does not call super, so cancel() closes the dialog here
                            // and, unlike dismiss(), also fires any cancel listener.
                            dialog.cancel();
                            goToSettings(activity);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            runnable.run();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            runnable.run();
                        }
                    })
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;

    }

    /**
     * Shows a cancelable notice that the app packageName is needed, with the message taken from
     * messageResId; the neutral button opens that app's store page and Yes only closes the notice.
     */
    public static Dialog showAppNotInstalled(final Activity activity, final String packageName, @StringRes int
            messageResId) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(activity)
                    .cancelable(true)
                    .title(R.string.alert_title_ooops)
                    .content(messageResId)
                    .positiveText(android.R.string.yes)
                    .neutralText(R.string.upgrade_go_to_store)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            dialog.cancel();
                            Utilities.startPlayStore(activity, packageName);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                        }
                    })
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;

    }

    /**
     * Opens the system App info screen; Uri.fromParts builds a URI of the form package:<id> for
     * the fixed package id.
     */
    private static void goToSettings(Activity activity) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", "com.talratro.trumpet", null));
        activity.startActivity(i);
    }

    /**
     * Shows the tutorial notice with the alert_title_tutorial_not_finished string as its body,
     * going through the resource-id and String overloads in turn.
     */
    public static Dialog showTutorialNotFinished(Context context) {
        return showTutorialNotFinished(context, R.string.alert_title_tutorial_not_finished);
    }

    public static Dialog showTutorialNotFinished(Context context, @StringRes int messageResId) {
        return showTutorialNotFinished(context, Utilities.getString(messageResId));
    }

    public static Dialog showTutorialNotFinished(Context context, String message) {
        // Every overload ends here: the tutorial title passes through
        // Utilities.firstLetterUppercase, and the text is shown by the non-cancelable
        // showInformDialog.
        final String title = Utilities.firstLetterUppercase(Utilities.getString(R.string.tutorial_dialog_title));
        return showInformDialog(context, title, message);
    }

    /**
     * Defaults to non-cancelable, so the user has to tap OK to close the dialog.
     */
    public static Dialog showInformDialog(Context context, String title, String message) {
        return showInformDialog(context, title, message, false);
    }

    /**
     * Returns the shown dialog so the caller can dismiss it, or null when BadTokenException was
     * caught.
     */
    public static Dialog showInformDialog(Context context, String title, String message, boolean cancelable) {
        MaterialDialog dialog = null;
        try {
            dialog = buildDialog(context, title, message)
                    .cancelable(cancelable)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Shows a non-cancelable message that runs the runnable when any button is pressed;
     * buildDialog sets only OK, so in practice the runnable runs on the OK tap.
     */
    public static Dialog showInformDialog(Context context, String title, String message, final Runnable runnable) {

        MaterialDialog dialog = null;

        try {
            dialog = buildDialog(context, title, message)
                    .cancelable(false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onAny(MaterialDialog dialog) {
                            super.onAny(dialog);
                            runnable.run();
                        }
                    })
                    .show();

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Sets the shared title, the OK button in primary blue and the body, but does not show the
     * dialog; callers add their own options and call show().
     */
    private static MaterialDialog.Builder buildDialog(Context context, String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .positiveText(R.string.global_ok)
                .positiveColor(context.getResources().getColor(R.color.primary_blue));

        // With a null message the dialog has only a title and a button.
        if (message != null) {
            final String lower = message.toLowerCase();
            // A lowercased copy is used only for detection, and both markers are required. For
            // example, "<HTML><BODY>Hi</BODY></HTML>" goes to a WebView, while "<b>Hi</b>" is
            // shown as plain content; the unlowered message is what gets loaded.
            if (lower.contains("<html") && lower.contains("<body")) {
                WebView webView = new WebView(context);
                // The fixed id R.id.webView lets code find the web view inside the dialog's view
                // tree.
                webView.setId(R.id.webView);
                webView.loadData(message, "text/html", null);
                // The true argument tells MaterialDialog to wrap the custom view in a scroll view.
                builder.customView(webView, true);
            } else {
                builder.content(message);
            }
        }

        return builder;
    }


    /**
     * Shows a cancelable Yes/No dialog whose text is formatted from messageResId and args; only
     * Yes runs the runnable. Because show() is not in a try, BadTokenException reaches the caller.
     */
    public static Dialog showConfirmDialog(final Context context, final Runnable runnable, @StringRes final int
            messageResId, final Object... args) {
        return new MaterialDialog.Builder(context)
                .cancelable(true)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The runnable runs before cancel(), so any cancel listener fires after
                        // the caller's action.
                        runnable.run();
                        dialog.cancel();
                    }
                })
                .content(Utilities.getString(messageResId, args))
                .show();
    }

    /**
     * Works like the resource-id overload but takes the message text as given.
     */
    public static Dialog showConfirmDialog(final Context context, final Runnable runnable, final String message) {
        return new MaterialDialog.Builder(context)
                .cancelable(true)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        runnable.run();
                        dialog.cancel();
                    }
                })
                .content(message)
                .show();
    }


    /**
     * Shows a non-cancelable Yes/No offer where Yes opens the bank screen through Routing and No
     * only closes it; nothing is returned, so callers cannot dismiss it.
     */
    public static void openBankDialog(final Activity activity, String title, String content) {
        try {
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(Utilities.getString(R.string.global_yes))
                    .negativeText(Utilities.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            Routing.startBankActivity(activity);
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a non-cancelable mock-location warning: OK opens developer options, and Later posts
     * ShowScreen(1) and then runs the runnable, which may be null.
     */
    public static Dialog showSettingsMockAlert(final Context context, final Runnable runnable) {
        MaterialDialog dialog = null;

        try {
            dialog = new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .title(Utilities.getString(R.string.alert_title_ooops))
                    .content(Utilities.getString(R.string.alert_message_mock_location_enabled))
                    .positiveText(R.string.global_ok)
                    .negativeText(R.string.location_enable_action_later)
                    .positiveColor(context.getResources().getColor(R.color.primary_blue))
                    .negativeColor(context.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // startActivity throws if no activity handles the settings action; the
                            // exception is caught and logged, so the tap then does nothing.
                            try {
                                Intent intent = new Intent(android.provider.Settings
                                        .ACTION_APPLICATION_DEVELOPMENT_SETTINGS);

                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            // The event is posted before the runnable runs and whether or not a
                            // runnable was given.
                            EventBus.getDefault().post(new ShowScreen(1));
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    })
                    .show();

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Shows a non-cancelable prompt to turn on location, where the enable button opens the
     * location source settings; Later runs the optional runnable and posts no event.
     */
    public static Dialog showSettingsAlert(final Context context, final Runnable runnable) {
        MaterialDialog dialog = null;

        try {
            dialog = new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .title(Utilities.getString(R.string.alert_location_services_error))
                    .content(Utilities.getString(R.string.alert_message_no_gps))
                    .positiveText(R.string.location_enable_action)
                    .negativeText(R.string.location_enable_action_later)
                    .positiveColor(context.getResources().getColor(R.color.primary_blue))
                    .negativeColor(context.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            try {
                                Intent intent = new Intent(android.provider.Settings
                                        .ACTION_LOCATION_SOURCE_SETTINGS);

                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    })
                    .show();

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        return dialog;
    }
}

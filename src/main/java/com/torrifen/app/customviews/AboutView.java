/*
 * An about screen that shows build details and turns each row tap into an outside action: a web
 * view page, a browser link, a feedback email chooser or a rate dialog. afterViews works on the
 * injected rows: it shows the like button, adds a logout row only when the version name contains
 * "dev", and fills in the version details, with extra fields on beta or dev builds. A
 * CallbackManager is kept for the view's lifetime and receives every activity result passed to
 * onActivityResult. The view supplies no presenter.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.BuildConfig;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.Dialogs;
import com.torrifen.app.misc.Routing;

public class AboutView extends BaseView {
    /**
     * Owned by this view; the public constructors create a fresh one, the package-private one
     * takes a caller's instance.
     */
    private final CallbackManager callbackManager;
    @InjectView(R.id.likeUs)
    AboutViewRow facebookRow;
    @InjectView(R.id.version)
    TextView version;
    @InjectView(R.id.date)
    TextView versionType;
    @InjectView(R.id.locale)
    TextView locale;
    @InjectView(R.id.playerId)
    TextView playerId;
    @InjectView(R.id.label_version_name)
    TextView versionNameLabel;
    @InjectView(R.id.label_version_type)
    TextView versionTypeLabel;
    @InjectView(R.id.label_locale)
    TextView localeLabel;
    @InjectView(R.id.label_player_id)
    TextView playerIdLabel;

    public AboutView(Context context) {
        this(context, null);
    }

    public AboutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, CallbackManager.Factory.create());
    }

    /**
     * Package-private so code in the same package can pass a chosen CallbackManager.
     */
    AboutView(Context context, AttributeSet attrs, int defStyleAttr, CallbackManager callbackManager) {
        super(context, attrs, defStyleAttr);
        this.callbackManager = callbackManager;
    }

    /**
     * about, terms and help open the app's web view screen via Routing, while likeUs and forum
     * launch a browser intent instead.
     */
    @OnClick(R.id.about)
    public void about() {
        startWebView(getContext(), Utilities.getString(R.string.about_uri));
    }

    @OnClick(R.id.terms)
    public void terms() {
        startWebView(getContext(), Utilities.getString(R.string.terms_uri));
    }

    @OnClick(R.id.help)
    public void help() {
        startWebView(getContext(), Utilities.getString(R.string.help_uri));
    }

    @OnClick(R.id.sendFeedback)
    public void feedback() {
        showEmail(getContext());
    }

    @OnClick(R.id.likeUs)
    public void likeUs() {
        startBrowser(getContext(), Utilities.getString(R.string.facebook_uri));
    }

    @OnClick(R.id.forum)
    public void forum() {
        startBrowser(getContext(), Utilities.getString(R.string.forum_uri));
    }

    /**
     * Shows a dialog instead of starting an activity; what it offers is up to Dialogs.
     */
    @OnClick(R.id.rateUs)
    public void rateUs() {
        Dialogs.showRateUsDialog(getContext());
    }

    /**
     * Wraps the feedback intent in a chooser titled with about_action_send_email, so the system
     * asks the user which app should send it.
     */
    private void showEmail(Context context) {
        Intent intent = Routing.sendFeedback();
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.about_action_send_email));
        context.startActivity(chooserIntent);
    }

    /**
     * Routing needs the context to build this intent, unlike startBrowser, which needs only the
     * url.
     */
    private void startWebView(Context context, String url) {
        Intent intent = Routing.startWebView(context, url);
        context.startActivity(intent);
    }

    private void startBrowser(Context context, String url) {
        Intent intent = Routing.startBrowser(url);
        context.startActivity(intent);
    }

    @Override
    protected void afterViews() {
        // Swaps the likeUs row's icon for the like button; facebookRow must already be injected
        // here.
        facebookRow.showLikeView();
        // Both checks are case-insensitive substring tests: "2.1-DEV" gets the logout row and full
        // details, "2.1-beta" only the full details, "2.1" neither.
        addLogoutRow(BuildConfig.VERSION_NAME.toLowerCase().contains("dev"));
        updateVersionInfo(BuildConfig.VERSION_NAME.toLowerCase().contains("beta") ||
                BuildConfig.VERSION_NAME.toLowerCase().contains("dev"));
    }

    /**
     * When debug is true, fills in the flavor, the current locale and the stored player id;
     * otherwise hides the three labels with INVISIBLE, which keeps their space in the layout, and
     * leaves the value views untouched.
     */
    final void updateVersionInfo(boolean debug) {
        version.setText(BuildConfig.VERSION_NAME);
        if (debug) {
            versionType.setText(BuildConfig.FLAVOR);
            locale.setText(Utilities.getLocale().toString());
            playerId.setText(AppPreferences.getString(PrefsKeys.PLAYER_ID));
        } else {
            versionTypeLabel.setVisibility(INVISIBLE);
            localeLabel.setVisibility(INVISIBLE);
            playerIdLabel.setVisibility(INVISIBLE);
        }
    }

    /**
     * Builds a row in code, matching the container's width and wrapping its height, and appends it
     * as the last child of R.id.container.
     */
    final void addLogoutRow(boolean debug) {
        if (debug) {
            ViewGroup container = (ViewGroup) findViewById(R.id.container);
            AboutViewRow row = new AboutViewRow(getContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setText("Logout");
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the view's context to be an Activity itself; any other
                    // context type throws ClassCastException on tap.
                    Activity context = (Activity) getContext();
                    // Preferences are cleared before the login screen opens, so values such as the
                    // player id read in updateVersionInfo do not carry into the next session.
                    AppPreferences.clear();
                    LoginActivity.startActivity(context);
                }
            });
            container.addView(row);
            container.requestLayout();
        }
    }

    @Override
    protected int contentId() {
        return R.layout.view_about;
    }

    @Override
    protected void afterPresenter() {
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling and passes every result on, so callbacks registered on
        // callbackManager receive it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void facebookSDKInitialize() {
        FacebookSdk.sdkInitialize(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

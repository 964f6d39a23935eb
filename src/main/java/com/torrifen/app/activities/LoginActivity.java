/*
 * Entry screen that takes one of three paths. It can show registration straight away, play a timed
 * splash and hand off to the main screen, or run an onboarding pager that ends in the registration
 * view. onCreate picks the path from stored preferences, and continueCreate schedules the fades on
 * a shared Handler whose callbacks onDestroy clears. Results from account pickers, Foursquare
 * sign-in and permission prompts come back through onActivityResult and
 * onRequestPermissionsResult, which forward them to RegisterView or fetch a Google token on a
 * background task. Outcomes are posted as EventBus events, and the activity is registered on the
 * bus only between onResume and onPause.
 */
package com.torrifen.app.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.foursquare.android.nativeoauth.model.AccessTokenResponse;
import com.foursquare.android.nativeoauth.model.AuthCodeResponse;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.PermissionsHelper;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.customviews.IndicatorView;
import com.torrifen.app.customviews.SplashScreenIntermediateView;
import com.torrifen.app.customviews.SplashScreenView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.AlertReleaseEvent;
import com.torrifen.app.eventbus.RegisterFourSquareCodeEvent;
import com.torrifen.app.eventbus.RegisterFourSquareTokenEvent;
import com.torrifen.app.eventbus.RegistrationGoogleEvent;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.mainviews.RegisterView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AbstractLandlordActivity implements View.OnClickListener {

    public static final String AUTH_URL_PREFIX = "https://www.googleapis.com/auth/";

    /**
     * Shared by the Play services error dialog and the recovery intent in handleException. A
     * RESULT_OK under this code in onActivityResult retries the token fetch with the stored
     * mEmail.
     */
    static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1001;

    private static final String SCOPE_PLUS = "https://www.googleapis.com/auth/plus.me";
    private static final String SCOPE_USER_INFO_ME = "https://www.googleapis.com/auth/userinfo.email";
    /**
     * The "oauth2:" prefix followed by space-separated scope URLs is the scope format
     * GoogleAuthUtil.getToken accepts, so one token covers both the email and the Google+ identity
     * scope.
     */
    private static final String SCOPES = "oauth2:" + SCOPE_USER_INFO_ME + " " + SCOPE_PLUS;

    /**
     * These four fields are bound only when onCreate inflates activity_login. On the
     * registration-only path they stay null, which is why continueCreate checks indicator first.
     */
    @InjectView(R.id.view_pager)
    ViewPager pager;
    @InjectView(R.id.companyLogo)
    ImageView companyLogo;
    @InjectView(R.id.splashScreen)
    SplashScreenView splashScreen;
    @InjectView(R.id.view_pager_indicator)
    IndicatorView indicator;

    /**
     * Runs the delayed splash steps; onDestroy drops every pending post on it so nothing fires
     * against a destroyed activity.
     */
    private Handler handler;

    /**
     * True when a non-empty auth token is stored, and then this activity's lifecycle neither
     * resumes nor destroys RegisterView. It stays false on the registration-only path.
     */
    private boolean isLogin;

    private RegisterView registerView;

    /**
     * Account name returned by the account picker, kept so that a recovery round trip can retry
     * the token fetch for the same account.
     */
    private String mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built on every path, because activity results and permission results are forwarded to it
        // even when it is not on screen.
        registerView = new RegisterView(this);
        handler = new Handler();

        // A finished guest account goes straight to registration, with no splash and no view
        // injection.
        if (AppPreferences.getBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT)) {
            setContentView(registerView);
        } else {
            setContentView(R.layout.activity_login);
            ButterKnife.inject(this);

            // The welcome sound plays only once: the persisted flag makes later launches skip it.
            // Both branches then continue in continueCreate.
            if (AppPreferences.getBoolean(PrefsKeys.WELCOME_SOUND_PLAYED)) {
                continueCreate();
            } else {
                FlavourManager.getInstance(this).playSound(0);
                AppPreferences.putBoolean(PrefsKeys.WELCOME_SOUND_PLAYED, true);
                continueCreate();
            }
        }
    }
    /**
     * Sets up one of two splash timelines. It is also called again when location permission is
     * granted, and the indicator check makes it do nothing when the views were never injected.
     */
    private void continueCreate() {

        // Retrieve and cache the system's default "long" animation time.
        final int animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

        if (indicator != null) {
            indicator.setVisibility(View.GONE);

            // A stored auth token marks a returning user, who gets the short splash and then
            // MainActivity.
            isLogin = !Utilities.isEmpty(AppPreferences.getString(PrefsKeys.AUTH_TOKEN));

            // Timeline for a returning user: at 1500 ms the splash fades in while the logo fades
            // out, and sound 1 plays when the logo fade ends. At 3000 ms MainActivity starts,
            // whether or not the fades have finished.
            if (isLogin) {
                // In Login Case
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Alpha is set to 0 before the view becomes visible, so the fade starts
                        // from transparent and does not flash at full opacity.
                        splashScreen.setAlpha(0f);
                        splashScreen.setVisibility(View.VISIBLE);
                        // setListener(null) clears any listener left on the view's reused
                        // animator, which would otherwise run again when this fade ends.
                        splashScreen.animate().alpha(1f).setDuration(animDuration).setListener(null);
                        companyLogo.animate().alpha(0f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                companyLogo.setVisibility(View.GONE);
                                FlavourManager.getInstance(LoginActivity.this).playSound(1);
                            }
                        });
                    }
                }, 1500);
                handler.postDelayed(startMainActivity, 3000);
            } else {
                // In Not Login Case

                splashScreen.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
                // The tag records the highest page index reached so far, starting at page 0.
                indicator.setTag(new Integer(0));

                // Four pages at indexes 0 to 3: a splash, two intermediate cards, then the
                // registration view. The limit of 3 in onClick matches the last index.
                final List<View> views = new ArrayList<>();
                views.add(new SplashScreenView(this));
                views.add(new SplashScreenIntermediateView(this).init(R.drawable.register_card_window, R.string.register_buy));
                views.add(new SplashScreenIntermediateView(this).init(R.drawable.register_dollar_window, R.string.register_get));
                views.add(registerView);
                // Resumed here so the registration page is ready when the pager builds it;
                // onResume calls it again while not logged in.
                registerView.onResume();

                pager.setAdapter(new LoginPagerAdapter(views));

                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setCurrent(position);

                        // Worked example: visiting pages 0, 2 and then 1 leaves the tag at 2,
                        // because it only ever grows. The null check falls back to 0 if the tag
                        // was ever cleared.
                        Integer currentMax = 0;
                        if (indicator.getTag() != null) {
                            currentMax = (Integer) indicator.getTag();
                        }
                        if (currentMax < position) {
                            indicator.setTag(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Timeline for a new user: at 1500 ms the pager and indicator fade in from
                // transparent while the logo fades out, and sound 1 plays once the logo is gone.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager.setAlpha(0f);
                        pager.setVisibility(View.VISIBLE);

                        indicator.setAlpha(0f);
                        indicator.setVisibility(View.VISIBLE);

                        pager.animate().alpha(1f).setDuration(animDuration).setListener(null);
                        indicator.animate().alpha(1f).setDuration(animDuration).setListener(null);

                        companyLogo.animate().alpha(0f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                companyLogo.setVisibility(View.GONE);
                                FlavourManager.getInstance(LoginActivity.this).playSound(1);
                            }
                        });
                    }
                }, 1500);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterView sees every result first, including request codes the switch below ignores.
        registerView.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A successful Foursquare connect yields an authorization code, which is posted for
            // the registration flow to exchange.
            case Routing.REQUEST_CODE_FSQ_CONNECT:
                if (resultCode == RESULT_OK) {
                    final AuthCodeResponse codeResponse = FoursquareOAuth.getAuthCodeFromResult(resultCode, data);
                    EventBus.getDefault().post(new RegisterFourSquareCodeEvent(codeResponse.getCode()));
                }
                break;

            case Routing.REQUEST_CODE_FSQ_TOKEN_EXCHANGE:
                // There is no result-code check here; only a non-null token response gets posted.
                final AccessTokenResponse tokenResponse = FoursquareOAuth.getTokenFromResult(resultCode, data);
                if (tokenResponse != null) {
                    EventBus.getDefault().post(new RegisterFourSquareTokenEvent(tokenResponse.getAccessToken()));
                }
                break;

            case Routing.REQUEST_CODE_PICK_ACCOUNT:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen account name, which is matched against the
                    // device's Google accounts; the last account with that name wins. With no
                    // match, an authentication error is shown and no token is fetched.
                    mEmail = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    Account[] accounts = AccountManager.get(this).getAccountsByType(
                            GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                    Account mAccount = null;
                    for (Account account : accounts) {
                        if (account.name.equals(mEmail)) {
                            mAccount = account;
                        }
                    }
                    if (mAccount != null) {
                        getTokenByGoogleUtil(mAccount.name);
                    } else {
                        AlertDialogActivity.showInformDialog(this, getString(R.string.alert_title_authentication_error)
                                , getString(R.string.alert_message_something_went_wrong));
                    }
                }
                break;

            case REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR:
                // After the user fixes Play services or grants access, the fetch is retried for
                // the remembered account; without mEmail there is nothing to retry.
                if (resultCode == RESULT_OK && mEmail != null) {
                    getTokenByGoogleUtil(mEmail);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PermissionsHelper.PERMISSION_REQUEST_GET_ACCOUNTS:
                // An empty grantResults array means the request was interrupted, and that is
                // treated as a denial.
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: control goes back to the registration view to pick the account.
                    registerView.pickUserAccount();
                } else {
                    AlertDialogActivity.showInformDialog(
                            this,
                            getString(R.string.alert_title_ooops),
                            getString(R.string.alert_message_permission_account)
                    );
                }
                break;
            case PermissionsHelper.PERMISSION_REQUEST_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted location access reruns continueCreate to set up the splash.
                    continueCreate();
                } else {
                    AlertDialogActivity.showInformDialog(
                            this,
                            getString(R.string.alert_title_ooops),
                            getString(R.string.alert_message_permission_location)
                    );
                }
                break;
        }
    }

    /**
     * Fetches an OAuth token for the account off the main thread and posts RegistrationGoogleEvent
     * on success. Parameters go in as {accountName, SCOPES}. Every caught failure yields null, so
     * nothing is posted, and auth failures are passed to handleException.
     */
    private void getTokenByGoogleUtil(String accountName) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The raw AsyncTask receives the String[] given to execute as its varargs array,
                // so the cast holds; index 0 is the account name and index 1 is the scope string.
                return fetchGoogleToken((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                // onPostExecute runs on the main thread, so the event is posted from there.
                onTokenFetched((String) o);
            }

            protected String fetchGoogleToken(String... params) {
                String token = null;
                try {
                    // getToken blocks on network and account I/O, which is why it runs in
                    // doInBackground.
                    token = GoogleAuthUtil.getToken(getApplicationContext(), params[0], params[1]);
                } catch (IOException transientEx) {
                    // network or server error, the call is expected to succeed if you try again later.
                    // Don't attempt to call again immediately - the request is likely to
                    // fail, you'll hit quotas or back-off.
                    transientEx.printStackTrace();
                } catch (UserRecoverableAuthException e) {
                    // Recover (with e.getIntent())
                    e.printStackTrace();
                    // This catch also takes GooglePlayServicesAvailabilityException, a subclass,
                    // which handleException checks for first.
                    handleException(e);
                } catch (GoogleAuthException authEx) {
                    // Failure. The call is not expected to ever succeed so it should not be retried.
                    handleException(authEx);
                    authEx.printStackTrace();
                }
                return token;
            }

            protected void onTokenFetched(String token) {
                super.onPostExecute(token);
                if (token != null) {
                    EventBus.getDefault().post(new RegistrationGoogleEvent(token));
                }
            }

        }.execute(new String[]{accountName, SCOPES});
    }

    /**
     * Starts the login screen as the root of a fresh task and clears every activity that was in
     * it, so Back cannot return to them.
     */
    public static void startActivity(Activity launcherActivity) {
        Intent intent = new Intent(launcherActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launcherActivity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        if (pager != null) {
            // Every page has this activity as its click listener, so a tap anywhere on a page
            // advances one page, for example from 2 to 3. At index 3, the registration page, taps
            // do nothing.
            int cur = pager.getCurrentItem();

            if (cur < 3) {
                cur++;
                pager.setCurrentItem(cur);
            }
        }
    }

    /*
     * Some auth failures are resolvable
     * if this is the case, the Auth lib will supply an appropriate Intent to solve it
     * or an error dialog is shown to the user
    */
    public void handleException(final Exception e) {
        // Because this call comes from the AsyncTask, we must ensure that the following
        // code instead executes on the UI thread.

        if (e instanceof GooglePlayServicesAvailabilityException) {
            // The Google Play services APK is old, disabled, or not present.
            // the user will be given the option to fix this
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is tied to the recovery request code, so its outcome returns
                        // to onActivityResult, which retries the fetch on RESULT_OK.
                        int statusCode = ((GooglePlayServicesAvailabilityException) e).getConnectionStatusCode();
                        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(statusCode, LoginActivity.this, REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
                        dialog.show();
                    }
                });
        } else if (e instanceof UserRecoverableAuthException) {
            // Unable to authenticate, such as when the user has not yet granted
            // the app access to the account, but the user can fix this.
            // Forward the user to an activity in Google Play services.

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The exception carries the intent that lets the user grant access; its result
                    // comes back under the same recovery code.
                    Intent intent = ((UserRecoverableAuthException)e).getIntent();
                    startActivityForResult(intent, REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLogin) {
            registerView.onResume();
        }

        // Sticky registration also delivers the most recent sticky event of each subscribed type
        // that was posted while the activity was paused; the paired unregister is in onPause.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected String getFeedbackName() {
        return "LoginActivity";
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * The MainThread suffix makes EventBus deliver this on the UI thread, so a dialog can be shown
     * from here.
     */
    public void onEventMainThread(final AlertReleaseEvent event) {
        AlertDialogActivity.showInformDialog(this,
                "WARNING OF RELEASE",
                "This build has no Crashlytics configured. DO NOT RELEASE IT!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, so a startMainActivity
        // scheduled for 3000 ms cannot launch after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Mirrors onResume: RegisterView is torn down only when it was in use, that is, when not
        // logged in.
        if (!isLogin) {
            registerView.onDestroy();
        }
    }

    /**
     * Pager over a fixed list of prebuilt views. Each page's object is the view itself, so the
     * identity comparison in isViewFromObject is enough.
     */
    class LoginPagerAdapter extends PagerAdapter {
        List<View> views;

        LoginPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same view instance is reattached each time. destroyItem has to detach it first,
            // because adding a view that already has a parent fails.
            final View child = views.get(position);
            container.addView(child);
            child.setOnClickListener(LoginActivity.this);
            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Launches the main screen and finishes this one so Back does not return to the splash.
     */
    private Runnable startMainActivity = new Runnable() {
        @Override
        public void run() {
            startActivity(MainActivity.createIntent(LoginActivity.this));
            LoginActivity.this.finish();
        }
    };
}

/*
 * Hosts the main screen: a navigation drawer, a toolbar with its own title view, and a
 * MainContainer that swaps in one BaseViewI per MainScreen. onCreate wires the views, checks the
 * app version and device registration, then chains server calls: bank prices then refills, and a
 * startup call that may force an upgrade, show an important message or a lottery, pick the first
 * screen from a "redirect" extra, and finally request a special offer. The mainScreen field
 * decides which options menu is inflated and what back does. Special-offer state is shared through
 * preferences, and a change rebuilds the drawer items, retrying on a Handler while the drawer list
 * is laying out. Result requests with codes 32123 and 32124 go through a queue and start one after
 * another, each after the previous one's result.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.BankFetchedData;
import com.torrifen.app.MainContainer;
import com.torrifen.app.PermissionsHelper;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.NavDrawerAdapter;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;
import com.torrifen.app.backend.models.helpermodels.GambleItem;
import com.torrifen.app.backend.models.helpermodels.ImportantMessage;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.eventbus.EventShowActivityFilters;
import com.torrifen.app.eventbus.EventShowAddFriendsActivity;
import com.torrifen.app.eventbus.EventShowPortfolioSort;
import com.torrifen.app.eventbus.FacebookLikeEvent;
import com.torrifen.app.eventbus.FetchPromoImageEvent;
import com.torrifen.app.eventbus.PermissionEvent;
import com.torrifen.app.eventbus.SearchEvent;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.eventbus.SpecialOfferEvent;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.managers.PilgrimManager;
import com.torrifen.app.managers.QuabebexManager;
import com.torrifen.app.misc.Dialogs;
import com.torrifen.app.misc.Routing;
import com.torrifen.app.navdrawer.NavDrawerItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the preference-change listener, the click listener for drawer item views (each tagged
 * with a MainScreen), and the drawer adapter's data-change listener.
 */
public class MainActivity extends AbstractLandlordActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, NavDrawerAdapter.DataChangeListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult;
     * REQ_CODE_BUY_PROPERTIES, REQ_CODE_PORTFOLIO and REQ_CODE_MARKETPLACE share one branch there.
     */
    public static final int REQ_CODE_PORTFOLIO = 22;
    public static final int REQ_CODE_PROPERTY_OFFERS = 33;
    public static final int REQ_CODE_MARKETPLACE = 44;
    /**
     * Used by displayLottery; a winning result under this code may open the rate-us dialog.
     */
    public static final int REQ_CODE_LOTTERY = 55;
    public static final int REQ_CODE_BUY_PROPERTIES = 11;
    /**
     * Only matched in onActivityResult, where RESULT_OK posts a FacebookLikeEvent.
     */
    public static final int FACEBOOK_LIKE = 64207;
    /**
     * Set in onCreate and cleared in onDestroy; isActivityRunning reports whether it is non-null.
     * Being static, it holds the most recently created instance.
     */
    private static MainActivity instance;

    /**
     * These views are bound by ButterKnife.inject in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.drawer_list)
    RecyclerView drawerList;
    /**
     * The drawer panel itself; onBackPressed checks and closes the drawer through this view rather
     * than by gravity.
     */
    @InjectView(R.id.drawer_child)
    ViewGroup drawerChildRelativeLayout;
    /**
     * Visible only while a special offer with time remaining is known; gotSpecialOffer toggles it.
     */
    @InjectView(R.id.hamburger_notification)
    ImageView hamburgerNotification;
    @InjectView(R.id.mainContainer)
    MainContainer mainContainer;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Built by setupNavDrawer and replaced each time that method runs; onPostCreate, onResume and
     * onConfigurationChanged all use it, so it must exist before those callbacks.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Built lazily by showActionProgressBar and reused for later shows.
     */
    private Dialog startupDialog;
    /**
     * When true, the toolbar home button acts as back instead of toggling the drawer; set by
     * setToolbarOnlyBackPossible.
     */
    private boolean shouldGoBack = false;
    /**
     * Last offer passed to gotSpecialOffer; null until the startup chain delivers one, so the
     * first drawer load in onCreate never includes the special offer item.
     */
    private SpecialOffer specialOffer;
    /**
     * Runs delayed DataChanger retries; onDestroy clears its pending callbacks.
     */
    private Handler handler;
    /**
     * Screen currently shown; starts at DASHBOARD and is changed by showScreen only after a view
     * is swapped in.
     */
    private MainScreen mainScreen = MainScreen.DASHBOARD;
    private final SearchListener searchListener = new SearchListener();
    private final NavDrawerAdapter navDrawerAdapter = new NavDrawerAdapter(new ArrayList<NavDrawerItem>(), this, this);
    /**
     * Pending result requests for codes 32123 and 32124. The head is the request now running;
     * later ones wait until onActivityResult sees one of those codes and calls dequeueIntent.
     */
    private Queue<Pair<Intent, Integer>> intentQueue = new LinkedList<>();
    private Target promoTarget; // Picasso holds its target weakly

    /**
     * Copies a non-empty "redirect" extra from the calling activity's intent so it carries over
     * into this activity. The context must be an Activity, because it is cast to one to read its
     * intent.
     */
    public static Intent createIntent(final Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        final String redirect = ((Activity) context).getIntent().getExtras() != null ? ((Activity) context).getIntent().getExtras().getString("redirect") : null;
        if (redirect != null && redirect.length() > 0) {
            intent.putExtra("redirect", redirect);
        }
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Published first, so isActivityRunning turns true as soon as creation starts.
        instance = this;

        handler = new Handler();
        // The layout has to be set before ButterKnife.inject, and injection has to happen before
        // mainContainer and the toolbar are used below.
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // Registration turns on the onEvent handlers; onDestroy undoes it.
        EventBus.getDefault().register(this);

        PilgrimManager.initPilgrim(this);
        mainContainer.onCreate(savedInstanceState);
        // setupToolbar runs before setupNavDrawer because the drawer toggle is built against the
        // toolbar.
        setupToolbar();
        setupNavDrawer();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // App Version Check
        try {
            // Compares the installed versionCode with the one saved last time. Example: saved 40,
            // installed 41, so 41 is stored and the GCM confirmation flag is cleared, which makes
            // the registration check below send the id again. This step must stay ahead of that
            // check.
            final PackageInfo packageInfo = AppController.getInstance().getPackageManager().getPackageInfo(AppController.getInstance().getPackageName(), 0);
            final int currentVersionCode = packageInfo.versionCode;
            final long storedVersionCode = AppPreferences.getLong(PrefsKeys.APPLICATION_VERSION);

            if (storedVersionCode < currentVersionCode) {
                AppPreferences.putLong(PrefsKeys.APPLICATION_VERSION, currentVersionCode); // Update stored version code
                AppPreferences.putBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED, false); // New application update detected, forcefully update GCM Device Registration
            }
        } catch (final PackageManager.NameNotFoundException e) {
        }

        // GCM Device Registration check
        if (!AppPreferences.getBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED) && AppPreferences.getString(PrefsKeys.GCM_REGISTRATION_ID).length() > 0) {
            // Runs only when an id is stored but not yet confirmed. Success marks it confirmed so
            // later starts skip the call; failure leaves the flag false, so the next start tries
            // again.
            gcmApi.gcmRegister(AppPreferences.getString(PrefsKeys.GCM_REGISTRATION_ID), new retrofit.Callback<Object>() {
                @Override
                public void success(Object o, Response response) {
                    AppPreferences.putBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED, true); // Persist
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }

        // A guest account may be sent to the registration offer screen while the rest of startup
        // carries on behind it.
        showRegisterOfferIfProperTime();
        startService(new Intent(this, RegistrationIntentService.class));
        // The progress dialog stays up until the startup call below either fails or gets past its
        // upgrade and exit checks.
        showActionProgressBar();
        // Refills are requested only after prices arrive, so BankFetchedData receives both lists
        // together; a failure in either call leaves it unchanged.
        bankApi.getBankPrices(new retrofit.Callback<BaseResponse<BankPrices>>() {
            @Override
            public void success(final BaseResponse<BankPrices> priceResponse, Response response) {
                bankApi.getRefills(new retrofit.Callback<List<BankPrice>>() {
                    @Override
                    public void success(final List<BankPrice> bankPrices, Response response) {
                        BankFetchedData bankFetchedData = BankFetchedData.getInstance();
                        bankFetchedData.setBankItems(priceResponse.getResponse().getPrices());
                        bankFetchedData.setRefillItems(bankPrices);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

        // Startup info drives the rest of the launch. A non-null dialog from checkServerVersion
        // means a forced upgrade, and then none of the remaining steps run.
        startupApi.infoStartup(new retrofit.Callback<BaseResponse<GambleItem>>() {
            @Override
            public void success(final BaseResponse<GambleItem> ret, Response response) {
                final GambleItem item = ret.getResponse();
                final float serverVersion = item.getServerVersion();

                final Dialog dialog = checkServerVersion(serverVersion, item.getServerUpgradeMessage());
                if (dialog == null) {
                    // Both caches are checked before the isFinishing test, so their version
                    // bookkeeping happens even for a closing activity.
                    cacheUpgradesIfNeeded(item);
                    cacheCategoriesIfNeeded(item);
                    if (isFinishing()) {
                        return;
                    }
                    // A message with its exit flag set stops here: the dialog's close action
                    // finishes the activity, so no lottery, screen or offer is loaded.
                    final ImportantMessage importantMessage = item.getImportantMessage();
                    if (importantMessage != null) {
                        displayImportantMessage(importantMessage);
                        if (importantMessage.isExit()) {
                            return;
                        }
                    }
                    hideActionProgressBar();
                    displayLottery(item.getLotteryResult());
                    // The drawer icon is enabled only when the startup info reports the tutorial
                    // complete.
                    drawerToggle.setDrawerIndicatorEnabled(item.isTutorialComplete());

                    // A non-empty "redirect" extra picks the first screen; otherwise the dashboard
                    // is shown.
                    final String redirect = getIntent().getExtras() != null ? getIntent().getExtras().getString("redirect") : null;
                    if (redirect != null && redirect.length() > 0) {
                        redirectToView(redirect);
                    } else {
                        showScreen(MainScreen.DASHBOARD);
                    }

                    // The special offer is requested last, once a screen is on display; its result
                    // goes through gotSpecialOffer.
                    startupApi.getSpecialOffer(new retrofit.Callback<BaseResponse<SpecialOffer>>() {
                        @Override
                        public void success(BaseResponse<SpecialOffer> response, Response response2) {
                            gotSpecialOffer(response.getResponse());
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            error.printStackTrace();
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Nothing is done for an activity that is already finishing; otherwise the
                // progress dialog is removed before the error is handled.
                if (!isFinishing()) {
                    hideActionProgressBar();
                    errorsManager.handleError(MainActivity.this, error);
                }
            }
        });
        adsManager.initAds(this);
        // Only when AppController.isTrumpet() is true. Announcements are fetched from the stored
        // LAST_ANNOUNCEMENT_DATE, or from 1 when none is stored.
        if (AppController.isTrumpet()) {
            boolean isInfoAvailable = AppPreferences.contains(PrefsKeys.LAST_ANNOUNCEMENT_DATE);
            playersApi.fetchAnnouncements(isInfoAvailable ? AppPreferences.getLong(PrefsKeys.LAST_ANNOUNCEMENT_DATE) : 1, new retrofit.Callback<BaseResponse<List<Announcement>>>() {
                @Override
                public void success(BaseResponse<List<Announcement>> announcementBaseResponse, Response response) {
                    List<Announcement> data = announcementBaseResponse.getResponse();
                    // Non-empty results are backed up; the count is handed to the drawer adapter
                    // even when it is zero.
                    if (data.size() > 0) {
                        backuper.backupAnnouncements(data);
                    }
                    navDrawerAdapter.setNewAnnouncementCount(data.size());
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
            // The flavour may supply an extra drawer listener; null means none is added.
            final DrawerLayout.DrawerListener drawerListener = FlavourManager.getInstance(this).getDrawerListener(this);
            if (drawerListener != null) {
                drawerLayout.addDrawerListener(drawerListener);
            }
        }
    }

    /**
     * Like rateClick and botClick, this closes the drawer after acting.
     */
    public void inviteClick(View view) {
        showScreen(MainScreen.INVITE_FRIENDS);
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void rateClick(View view) {
        Dialogs.showRateUsDialog(this);
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void botClick(View view) {
        drawerLayout.closeDrawer(Gravity.START);
        // The bot screen opens only when the flavour supplies an intent for it.
        final Intent intent = FlavourManager.getInstance(this).getTrumpetBotActivityIntent(this);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Registration offer for guest accounts only. The first run just records the timestamp and
     * zeroes both shown markers. Later runs count whole days since the first run by integer
     * division: 90,000 seconds gives 90000/3600 = 25, then 25/24 = 1 day, so the day-1 case
     * applies. Each day milestone (1, 7, 14, 30) fires once, because its marker is raised to that
     * day count, and a day match returns before the level check.
     */
    private void showRegisterOfferIfProperTime() {
        if (AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT)) {
            if (AppPreferences.contains(PrefsKeys.FIRST_RUN_TIMESTAMP)) {
                final long currentTimestamp = System.currentTimeMillis() / 1000;
                final long firstRunTimestamp = AppPreferences.getLong(PrefsKeys.FIRST_RUN_TIMESTAMP) / 1000;
                final long diffInSec = currentTimestamp - firstRunTimestamp;
                final long diffInDays = diffInSec / 3600 / 24;
                long shownAtDays = AppPreferences.getLong(PrefsKeys.SHOWN_AFTER_DAYS);

                switch ((int) diffInDays) {
                    case 1: //first day
                        if (shownAtDays < diffInDays) {
                            startRegistrationOfferScreen(diffInDays);
                            return;
                        }
                        break;
                    case 7: //first week
                        if (shownAtDays < diffInDays) {
                            startRegistrationOfferScreen(diffInDays);
                            return;
                        }
                        break;
                    case 14: //two weeks
                        if (shownAtDays < diffInDays) {
                            startRegistrationOfferScreen(diffInDays);
                            return;
                        }
                        break;
                    case 30: //first month
                        if (shownAtDays < diffInDays) {
                            startRegistrationOfferScreen(diffInDays);
                            return;
                        }
                        break;
                }

                // Level milestones 5, 10 and 20 fire once each through SHOWN_AT_LEVEL. They are
                // checked only when no day milestone fired, and only at that exact level: level 6
                // never triggers the level-5 offer.
                long currentLevel = AppPreferences.getLong(PrefsKeys.CURRENT_LEVEL);
                long shownAtLevel = AppPreferences.getLong(PrefsKeys.SHOWN_AT_LEVEL);
                switch ((int) currentLevel) {
                    case 5:
                        if (shownAtLevel < currentLevel)
                            startRegistrationOfferScreenLvl(currentLevel);
                        break;
                    case 10:
                        if (shownAtLevel < currentLevel)
                            startRegistrationOfferScreenLvl(currentLevel);
                        break;
                    case 20:
                        if (shownAtLevel < currentLevel)
                            startRegistrationOfferScreenLvl(currentLevel);
                        break;

                }

            } else {
                //first run - set up stats
                AppPreferences.putLong(PrefsKeys.FIRST_RUN_TIMESTAMP, System.currentTimeMillis());
                AppPreferences.putLong(PrefsKeys.SHOWN_AFTER_DAYS, 0);
                AppPreferences.putLong(PrefsKeys.SHOWN_AT_LEVEL, 0);
            }
        }
    }

    /**
     * Saving the day count before starting the screen keeps the same milestone from firing on the
     * next launch.
     */
    private void startRegistrationOfferScreen(long diffInDays) {
        AppPreferences.putLong(PrefsKeys.SHOWN_AFTER_DAYS, diffInDays);
        Intent intent = new Intent(this, RegisterOfferActivity.class);
        startActivity(intent);
    }

    /**
     * Saving the level first keeps this milestone from firing again.
     */
    private void startRegistrationOfferScreenLvl(long level) {
        AppPreferences.putLong(PrefsKeys.SHOWN_AT_LEVEL, level);
        Intent intent = new Intent(this, RegisterOfferActivity.class);
        startActivity(intent);
    }

    /**
     * A server version above 2.0F yields the force-upgrade dialog; null tells the startup callback
     * to go on.
     */
    final Dialog checkServerVersion(final float serverVersion, String serverUpgradeMessage) {
        if (serverVersion > 2.0F) {
            return AlertDialogActivity.showForceUpgradeDialog(this, serverUpgradeMessage);
        } else {
            return null;
        }
    }

    /**
     * Stores and persists the offer and returns whether it still has time remaining.
     * SHOW_SPECIAL_OFFER is the key onSharedPreferenceChanged reacts to. The drawer items are
     * rebuilt only while the activity is not finishing; with no offer the flag is set to false and
     * hamburgerNotification hidden.
     */
    boolean gotSpecialOffer(final SpecialOffer specialOffer) {
        this.specialOffer = specialOffer;
        final boolean hasSpecialOffer;
        if (this.specialOffer != null && this.specialOffer.hasOffer()) {
            AppPreferences.putSerializable(PrefsKeys.SPECIAL_OFFER_EXPIRY, this.specialOffer);
            hasSpecialOffer = this.specialOffer.getTimeRemaining() > 0;
            AppPreferences.putBoolean(PrefsKeys.SHOW_SPECIAL_OFFER, hasSpecialOffer);

            if (!isFinishing()) {
				/*
				  Rebind for drawable
				 */
                loadNavDrawerItems(hasSpecialOffer);
                hamburgerNotification.setVisibility(hasSpecialOffer ? View.VISIBLE : View.INVISIBLE);
                navDrawerAdapter.notifyDataSetChanged();
			}
		} else {
			AppPreferences.putBoolean(PrefsKeys.SHOW_SPECIAL_OFFER, false);
			hasSpecialOffer = false;
			hamburgerNotification.setVisibility(View.INVISIBLE);
		}
		return hasSpecialOffer;
	}

	/**
	 * Returns true only on the call that creates the dialog; later calls show the same dialog
	 * again. It has no title, a transparent background, and ignores touches outside it.
	 */
	final boolean showActionProgressBar() {
		final boolean initial;
		if (startupDialog == null) {
			startupDialog = new Dialog(this);

			startupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			startupDialog.setCanceledOnTouchOutside(false);
			startupDialog.setContentView(R.layout.action_progress_bar);
			startupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			initial = true;
		} else {
			initial = false;
		}
		startupDialog.show();

		return initial;
	}

	/**
	 * Returns true when a showing dialog was dismissed. Dismissing from a window that is no longer
	 * attached throws IllegalArgumentException; a message containing "not attached to window" is
	 * swallowed and any other is rethrown.
	 */
	final boolean hideActionProgressBar() {
		final boolean initial;
		if (startupDialog != null && startupDialog.isShowing()) {
			try {
				startupDialog.dismiss();
			} catch (IllegalArgumentException e) {
				if (!e.getMessage().contains("not attached to window")) {
					throw e;
				}
			}
			initial = true;
		} else {
			initial = false;
		}
		return initial;
	}

	/**
	 * Returns the intent it started, or null when there is no lottery result; the outcome comes
	 * back under REQ_CODE_LOTTERY.
	 */
	final Intent displayLottery(final LotteryResult lotteryResult) {
		final Intent intent;
		if (lotteryResult != null) {
			intent = Routing.startGambleActivity(this, lotteryResult);
			startActivityForResult(intent, REQ_CODE_LOTTERY);
		} else {
			intent = null;
		}
		return intent;
	}

    /**
     * The dialog's close action finishes the activity when the message's exit flag is set, which
     * is why the startup callback returns early in that case.
     */
    final Dialog displayImportantMessage(final ImportantMessage message) {
        return AlertDialogActivity.showInformDialog(this, message.getTitle(), message.getMessage(), new Runnable() {
            @Override
            public void run() {
                if (message.isExit()) {
                    finish();
                }
            }
        });
    }

    /**
     * Caches again only when the server reports a higher version than the stored one; the new
     * version is saved before caching starts.
     */
    private void cacheCategoriesIfNeeded(final GambleItem gambleItem) {
        final long categoriesVersion = gambleItem.getCategoriesVersion();

        if (categoriesVersion > AppPreferences.getLong(PrefsKeys.CATEGORIES_VERSION)) {
            AppPreferences.putLong(PrefsKeys.CATEGORIES_VERSION, categoriesVersion);
            categoryManager.cacheData();
        }
    }

    /**
     * Same rule as the categories; the upgrades request gets a null callback, so its result is not
     * handled here.
     */
    private void cacheUpgradesIfNeeded(final GambleItem gambleItem) {
		final long upgradesVersion = gambleItem.getUpgradesVersion();

		if (upgradesVersion > AppPreferences.getLong(PrefsKeys.UPGRADES_VERSION)) {
			// There already is an update, cache the new upgrades
			AppPreferences.putLong(PrefsKeys.UPGRADES_VERSION, upgradesVersion);
			upgradeApi.getUpgrades(null);
		}
	}

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle has to see the new configuration too, to keep its icon in step.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onPostCreate lets the toggle pick up the drawer's restored open or closed
        // state.
        drawerToggle.syncState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainContainer.onStart();

        // Listen for preference changes, like special offer
        AppPreferences.forceInit();
        AppPreferences.addPreferencesListener(this);
        QuabebexManager.initQuabebex(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainContainer.onResume();
        drawerToggle.syncState();
    }

    @Override
    protected void onPause() {
        mainContainer.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppPreferences.removePreferencesListener(this);
        super.onStop();

        mainContainer.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, stops the manager started in onCreate, drops pending
        // DataChanger retries from the handler and clears the static instance.
        EventBus.getDefault().unregister(this);
        PilgrimManager.stop(this);
        handler.removeCallbacksAndMessages(null);
        mainContainer.onDestroy();
        instance = null;
    }

    /**
     * The menu depends on mainScreen, and showScreen calls invalidateOptionsMenu after each switch
     * so this runs again. Only the buy properties, portfolio and marketplace menus get a search
     * view wired to searchListener; every other screen gets a menu without search, or the empty
     * one.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final int menuResid;
        final boolean hasSearch;
        switch (mainScreen) {
            case ACTIVITY:
                menuResid = R.menu.menu_activity;
                hasSearch = false;
                break;
            case BUY_PROPERTIES:
                menuResid = R.menu.menu_buy_properties;
                hasSearch = true;
                break;
            case PORTFOLIO:
                menuResid = R.menu.menu_portfolio;
                hasSearch = true;
                break;
            case LEADER_BOARD:
                menuResid = R.menu.menu_leaderboards;
                hasSearch = false;
                break;
            case MARKETPLACE:
                menuResid = R.menu.menu_marketplace;
                hasSearch = true;
                break;
            default:
                menuResid = R.menu.menu_empty;
                hasSearch = false;
        }
        getMenuInflater().inflate(menuResid, menu);
        // Search wiring is skipped when the inflated menu has no action_search item or its action
        // view is not a support SearchView.
        if (hasSearch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

            final MenuItem searchItem = menu.findItem(R.id.action_search);
            if (searchItem != null) {
                final View view = searchItem.getActionView();
                if (view instanceof SearchView) {
                    final SearchView searchView = (SearchView) view;
                    searchView.setQueryHint(Utilities.getString(R.string.global_searchview_property_hint) + "...");
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                    searchView.setOnSearchClickListener(searchListener);
                    searchView.setOnCloseListener(searchListener);
                    searchView.setOnQueryTextListener(searchListener);
                }
            }
        }

        return true;
    }

    /**
     * Home acts as back when setToolbarOnlyBackPossible(true) has set shouldGoBack, and otherwise
     * toggles the drawer. Filter, sort and add-friend items only post events for the visible view
     * to handle; the two map items open the map activity. Every path except home-as-back also
     * passes the item on to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (shouldGoBack) {
                    onBackPressed();
                    return true;
                }
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.add_friend:
                EventBus.getDefault().post(new EventShowAddFriendsActivity());
                break;
            case R.id.filter_all:
                EventBus.getDefault().post(new EventShowActivityFilters(EventShowActivityFilters.FILTER_ALL));
                break;
            case R.id.filter_purchases_sales:
                EventBus.getDefault().post(new EventShowActivityFilters(EventShowActivityFilters.FILTER_PURCHASES_SELLS));
                break;
            case R.id.filter_upgrades:
                EventBus.getDefault().post(new EventShowActivityFilters(EventShowActivityFilters.FILTER_UPGRADES));
                break;
            case R.id.map_buy:
                startActivity(Routing.startMapActivity(this, Utilities.getString(R.string.menu_buy_properties), MapType.BUY_PROPERTIES, null));
                break;
            case R.id.map_self:
                startActivity(Routing.startMapActivity(this, Utilities.getString(R.string.menu_portfolio), MapType.SELF_PORTFOLIO, null));
                break;
            case R.id.purchase_date_desc:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.PURCHASE_DATE_DESC));
                break;
            case R.id.purchase_date:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.PURCHASE_DATE));
                break;
            case R.id.current_valuation_desc:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.CURRENT_VALUATION_DESC));
                break;
            case R.id.current_valuation:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.CURRENT_VALUATION));
                break;
            case R.id.shareholding_desc:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.SHAREHOLDING_DESC));
                break;
            case R.id.shareholding:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.SHAREHOLDING));
                break;
            case R.id.total_earnings_desc:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.TOTAL_EARNINGS_DESC));
                break;
            case R.id.total_earnings:
                EventBus.getDefault().post(new EventShowPortfolioSort(EventShowPortfolioSort.TOTAL_EARNINGS));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title is drawn by toolbarTitle, so the toolbar's own title stays empty; at start the
     * dashboard label is shown in upper case.
     */
    public void setupToolbar() {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbarTitle.setText(Utilities.getString(R.string.menu_dashboard).toUpperCase());
            setTitle("");
        }
    }

    /**
     * Both setTitle overloads clear the framework title and write into toolbarTitle, so any caller
     * of setTitle updates the custom view.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle("");
        toolbarTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle("");
        toolbarTitle.setText(titleId);
    }

    /**
     * Can run more than once, because setToolbarOnlyBackPossible(false) calls it again; each call
     * reloads the items and builds a new toggle that becomes the drawer listener.
     */
    private void setupNavDrawer() {
        loadNavDrawerItems(specialOffer != null && specialOffer.hasOffer() && specialOffer.getTimeRemaining() > 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance());
        drawerList.setLayoutManager(linearLayoutManager);
        drawerList.setHasFixedSize(true);
        drawerList.setAdapter(navDrawerAdapter);
        // ActionBarDrawerToggle ties together the the proper
        // interactions between the sliding drawer and the
        // action bar app icon
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(final View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * The landlord list leaves out property offers, announcements, and the like and invite
     * entries. In both lists the special offer item sits just before BANK and appears only when
     * hasSpecialOffer is true, and REGISTER_MIGRATE appears only for guest accounts. The adapter's
     * list is replaced as a whole.
     */
    private void loadNavDrawerItems(boolean hasSpecialOffer) {
        final List<NavDrawerItem> items = new ArrayList<>();

        if (AppController.isLandlord()) {
            items.add(new NavDrawerItem(MainScreen.DASHBOARD, Utilities.getString(R.string.menu_dashboard), R.drawable.ic_dashboard));
            items.add(new NavDrawerItem(MainScreen.BUY_PROPERTIES, Utilities.getString(R.string.menu_buy_properties), R.drawable.ic_buy_properties));
            items.add(new NavDrawerItem(MainScreen.MARKETPLACE, Utilities.firstLetterUppercase(Utilities.getString(R.string.menu_marketplace)), R.drawable.ic_marketplace));
            items.add(new NavDrawerItem(MainScreen.ACTIVITY, Utilities.getString(R.string.menu_activity), R.drawable.ic_activity));
            items.add(new NavDrawerItem(MainScreen.PORTFOLIO, Utilities.getString(R.string.menu_portfolio), R.drawable.ic_portfolio));


            if (hasSpecialOffer) {
                items.add(new NavDrawerItem(MainScreen.SPECIAL_OFFER, Utilities.getString(R.string.menu_special_offer), true));
            }
            items.add(new NavDrawerItem(MainScreen.BANK, Utilities.getString(R.string.menu_bank), R.drawable.ic_bank));

            items.add(new NavDrawerItem(MainScreen.UPGRADES, Utilities.getString(R.string.menu_upgrades), R.drawable.ic_upgrades));
            items.add(new NavDrawerItem(MainScreen.LEADER_BOARD, Utilities.getString(R.string.menu_leaderboards), R.drawable.ic_leaderboard));
            items.add(new NavDrawerItem(MainScreen.ABOUT, Utilities.getString(R.string.faq_about_landlord), R.drawable.ic_about));
            if (AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT)) {
                items.add(new NavDrawerItem(MainScreen.REGISTER_MIGRATE, Utilities.getString(R.string.add_account), R.drawable.ic_login));
            }

        } else {
            items.add(new NavDrawerItem(MainScreen.DASHBOARD, Utilities.getString(R.string.menu_dashboard), R.drawable.ic_dashboard));
            items.add(new NavDrawerItem(MainScreen.BUY_PROPERTIES, Utilities.getString(R.string.menu_buy_properties), R.drawable.ic_buy_properties));
            items.add(new NavDrawerItem(MainScreen.MARKETPLACE, Utilities.firstLetterUppercase(Utilities.getString(R.string.menu_marketplace)), R.drawable.ic_marketplace));
            items.add(new NavDrawerItem(MainScreen.ACTIVITY, Utilities.getString(R.string.menu_activity), R.drawable.ic_activity));
            items.add(new NavDrawerItem(MainScreen.PORTFOLIO, Utilities.getString(R.string.menu_portfolio), R.drawable.ic_portfolio));
            items.add(new NavDrawerItem(MainScreen.PROPERTY_OFFER, Utilities.getString(R.string.menu_property_offers), R.drawable.ic_offers));

            if (hasSpecialOffer) {
                items.add(new NavDrawerItem(MainScreen.SPECIAL_OFFER, Utilities.getString(R.string.menu_special_offer), true));
            }
            items.add(new NavDrawerItem(MainScreen.BANK, Utilities.getString(R.string.menu_bank), R.drawable.ic_bank));

            items.add(new NavDrawerItem(MainScreen.UPGRADES, Utilities.getString(R.string.menu_upgrades), R.drawable.ic_upgrades));
            items.add(new NavDrawerItem(MainScreen.LEADER_BOARD, Utilities.getString(R.string.menu_leaderboards), R.drawable.ic_leaderboard));
            items.add(new NavDrawerItem(MainScreen.ANNOUNCEMENTS, Utilities.firstLetterUppercase(Utilities.getString(R.string.menu_announcements)), R.drawable.ic_annoucement));
            items.add(new NavDrawerItem(MainScreen.ABOUT, Utilities.getString(R.string.faq_about_landlord), R.drawable.ic_about));
            if (AppPreferences.getBoolean(PrefsKeys.IS_GUEST_ACCOUNT)) {
                items.add(new NavDrawerItem(MainScreen.REGISTER_MIGRATE, Utilities.getString(R.string.add_account), R.drawable.ic_login));
            }
            items.add(new NavDrawerItem(MainScreen.LIKE_FACEBOOK, Utilities.getString(R.string.faq_like_on_facebook), R.drawable.facebook));
            items.add(new NavDrawerItem(MainScreen.INVITE_FRIENDS, Utilities.getString(R.string.menu_invite_friends), R.drawable.ic_invite_friends, true));
        }

        navDrawerAdapter.setItems(items);
    }

    /**
     * Returns the view now shown. Asking for the current screen while a view exists reuses it
     * without logging or retitling. Otherwise the keyboard is hidden and the view swapped.
     * REGISTER_MIGRATE and LIKE_FACEBOOK open another activity and then recurse into DASHBOARD, so
     * mainScreen never takes those two values.
     */
    public BaseViewI showScreen(@NonNull MainScreen mainScreen) {
        // The drawer highlight moves first; the item it returns, when non-null, supplies the title
        // set further down.
        final NavDrawerItem item = navDrawerAdapter.setPositionIndicator(mainScreen);

        final BaseViewI viewI;
        if (this.mainScreen == mainScreen && mainContainer.getCurrentView() != null) {
            viewI = mainContainer.getCurrentView();
        } else {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainContainer.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            switch (mainScreen) {
                case INVITE_FRIENDS:
                    mainContainer.showView(mainScreen.create(this));
                    break;
                case REGISTER_MIGRATE: {
                    final Intent intent = new Intent(this, RegisterOfferActivity.class);
                    startActivity(intent);
                    return showScreen(MainScreen.DASHBOARD);
                }
                case PROPERTY_OFFER:
                    mainContainer.showView(mainScreen.create(this));
                    this.setTitle(getString(R.string.menu_property_offers));
                    mainContainer.updateViewsData();
                    break;
                case LIKE_FACEBOOK:
                    startActivity(Routing.startBrowser(Utilities.getString(R.string.facebook_uri)));
                    return showScreen(MainScreen.DASHBOARD);
                default:
                    mainContainer.showView(mainScreen.create(this));
            }
            feedback.screen("Main~" + mainScreen.getFeedback());
            // mainScreen must be updated before invalidateOptionsMenu, because the rebuilt menu is
            // chosen from it.
            this.mainScreen = mainScreen;
            invalidateOptionsMenu();
            if (item != null) {
                setTitle(item.getTitle());
            }
            viewI = mainContainer.getCurrentView();
        }
        return viewI;
    }

    /**
     * Codes 32123 and 32124 release the next queued request before the result is forwarded to the
     * container. The buy, portfolio and marketplace branch has no break: after posting
     * ShowScreen(1) for a tutorialStatus of 1, it falls into the next group, so RESULT_OK also
     * refreshes the container data.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32124 || requestCode == 32123) {
            dequeueIntent();
        }

        mainContainer.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_BUY_PROPERTIES:
            case REQ_CODE_PORTFOLIO:
            case REQ_CODE_MARKETPLACE: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Bundle bundleExtra = data.getExtras();
                    if (bundleExtra != null && bundleExtra.containsKey("tutorialStatus") && bundleExtra.getInt("tutorialStatus") == 1) {
                        EventBus.getDefault().post(new ShowScreen(1));
                    }
                }

            }
            case 1:
            case REQ_CODE_PROPERTY_OFFERS: {
                if (resultCode == Activity.RESULT_OK) {
                    mainContainer.updateViewsData();
                }
                break;
            }
            case REQ_CODE_LOTTERY: {
                if (resultCode == Activity.RESULT_OK) {
                    // Rate prompt after a lottery win: only for users who have not rated and are
                    // at level 7 or higher, and at most once per 60*60*72*1000 = 259,200,000 ms,
                    // which is 72 hours after the last display.
                    if (data.getExtras().getBoolean("isWin") && !AppPreferences.getBoolean(PrefsKeys.RATED_APP) && AppPreferences.getLong(PrefsKeys.CURRENT_LEVEL) >= 7) {
                        if (AppPreferences.getLong(PrefsKeys.RATE_APP_DISPLAYED_DATE) + 60 * 60 * 72 * 1000 < Calendar.getInstance().getTimeInMillis()) {
                            final Long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
                            AppPreferences.putLong(PrefsKeys.RATE_APP_DISPLAYED_DATE, currentTimeStamp);
                            Dialogs.showRateUsDialog(this);
                        }
                    }
                }
                break;
            }
            case FACEBOOK_LIKE:
                if (resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new FacebookLikeEvent());
                }
                break;
        }
    }

    /**
     * Maps ShowScreen ids: 0 portfolio, 1 dashboard, 2 buy properties, 3 bank, 4 announcements, 5
     * property offers; any other id is ignored. The last two lock the drawer and show a back
     * arrow, so back then leads to the dashboard.
     */
    public void onEvent(final ShowScreen show) {
        switch (show.getScreenId()) {
            case 2:
                showScreen(MainScreen.BUY_PROPERTIES);
                break;

            case 3:
                showScreen(MainScreen.BANK);
                break;

            case 0:
                showScreen(MainScreen.PORTFOLIO);
                break;

            case 1:
                showScreen(MainScreen.DASHBOARD);
                break;

            case 4:
                showScreen(MainScreen.ANNOUNCEMENTS);
                setTitle(getString(R.string.menu_announcements));
                setToolbarOnlyBackPossible(true);
                break;
            case 5:
                showScreen(MainScreen.PROPERTY_OFFER);
                setToolbarOnlyBackPossible(true);
                break;
        }
    }

    /**
     * Drawer item views carry their MainScreen as a tag under R.string.item_tag; an untagged view
     * only logs a stack trace. The title is made visible again in case a search had hidden it.
     */
    @Override
    public void onClick(final View view) {
        final MainScreen item = (MainScreen) view.getTag(R.string.item_tag);
        if (item == null) {
            new IllegalArgumentException(view.toString()).printStackTrace();
        } else {
            toolbarTitle.setVisibility(View.VISIBLE);
            showScreen(item);
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Back first closes an open drawer, then returns to the dashboard with the normal toolbar
     * restored, and hands off to ActivityExiter only on the dashboard.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerChildRelativeLayout)) {
            drawerLayout.closeDrawer(drawerChildRelativeLayout);
        } else if (mainScreen != MainScreen.DASHBOARD) {
            setToolbarOnlyBackPossible(false);
            showScreen(MainScreen.DASHBOARD);
        } else {
            new ActivityExiter().show(this);
        }
    }

    /**
     * true gives a back arrow, turns home into back and locks the drawer shut. false unlocks the
     * drawer, rebuilds the drawer items and toggle, re-enables the indicator and resyncs it
     * against the original toolbar.
     */
    public void setToolbarOnlyBackPossible(boolean onlyBackPossible) {
        if (onlyBackPossible) {
            Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.back_arrow);
            mToolbar.setNavigationContentDescription(R.string.drawer_back);
            shouldGoBack = true;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            shouldGoBack = false;

            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            invalidateOptionsMenu();
            setupNavDrawer();
            drawerToggle.setDrawerIndicatorEnabled(true);
            setSupportActionBar(toolbar);
            drawerToggle.syncState();

        }
    }

    /**
     * Sets the drawer adapter's new-announcement count to zero.
     */
    public void resetAnnouncementStat() {
        navDrawerAdapter.setNewAnnouncementCount(0);
    }

    @Override
    protected String getFeedbackName() {
        return "Main";
    }

    /**
     * Acts only on the SHOW_SPECIAL_OFFER key; the offer is read back from SPECIAL_OFFER_EXPIRY to
     * decide whether it still has time left.
     */
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key.equals(PrefsKeys.SHOW_SPECIAL_OFFER.toString())) {
            final SpecialOffer offer = AppPreferences.getSerializable(PrefsKeys.SPECIAL_OFFER_EXPIRY, SpecialOffer.class);
            final boolean hasOffer = offer.getTimeRemaining() > 0;
            dataChanged(hasOffer);
        }
    }

    /**
     * Applies a special-offer change to the drawer once the RecyclerView allows it. While it is
     * computing layout, adapter data may not change, so the same DataChanger is posted again after
     * delayInMillis and each retry comes back here. With an offer, items are reloaded from the
     * stored offer, a SpecialOfferEvent is posted, and a user on the special offer screen is sent
     * to the dashboard. Without one, the adapter is only notified. done() then reports the retry
     * count.
     */
    private void specialOfferChanged(final RecyclerView recyclerView, final NavDrawerAdapter.AsyncDataChanger dataChanger, final long delayInMillis, final boolean hasOffer) {
        if (!isFinishing()) {
            if (dataChanger.isDelayed(recyclerView)) {
                // Recycler view is computing layout, try again later
                handler.postDelayed(dataChanger, delayInMillis);
            } else {
                if (hasOffer) {
                    final SpecialOffer offer = AppPreferences.getSerializable(PrefsKeys.SPECIAL_OFFER_EXPIRY, SpecialOffer.class);
                    this.loadNavDrawerItems(offer.getTimeRemaining() > 0);
                    EventBus.getDefault().post(new SpecialOfferEvent(offer));
                    switch (mainScreen) {
                        case SPECIAL_OFFER:
                            this.showScreen(MainScreen.DASHBOARD);
                            break;
                    }
                } else {
                    navDrawerAdapter.notifyDataSetChanged();
                }

                dataChanger.done();
            }
        }
    }

    @Override
    public AtomicInteger dataChanged(final boolean hasOffer) {
		return dataChanged(hasOffer, drawerList, 100L);
	}

	/**
	 * Returns the DataChanger's counter, which starts at 0 and grows by one per delayed retry.
	 * Example: the list is laying out on the first try and free 100 ms later, so run() raises the
	 * counter to 1 and done() reports 1.
	 */
	final AtomicInteger dataChanged(final boolean hasOffer, final RecyclerView recyclerView, final long delayInMillis) {
		final DataChanger dataChanger = new DataChanger(recyclerView, delayInMillis, hasOffer);
		specialOfferChanged(recyclerView, dataChanger, delayInMillis, hasOffer);
		return dataChanger.counter;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A redirect that arrives while the activity exists is applied at once; an intent without
        // one changes nothing.
        final String redirect = intent.getExtras() != null ? intent.getExtras().getString("redirect") : null;
        if (redirect != null && redirect.length() > 0) {
            redirectToView(redirect);
        }
    }

    /**
     * Matches the redirect, ignoring case, against each screen's feedback name in enum order. The
     * first match posts EventFinishActivity and shows that screen; no match falls back to the
     * dashboard.
     */
    private void redirectToView(String redirect) {
        String screenFound = null;
        for (MainScreen screen : MainScreen.values()) {
            if (redirect.equalsIgnoreCase(screen.getFeedback())) {
                screenFound = screen.name();
                break;
            }
        }
        if (screenFound != null) {
            EventBus.getDefault().post(new EventFinishActivity());
            showScreen(MainScreen.valueOf(screenFound));
        } else {
            showScreen(MainScreen.DASHBOARD);
        }
    }

    /**
     * True while the static instance is set, from onCreate until the next onDestroy.
     */
    public static boolean isActivityRunning() {
        return instance != null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the fine-location request is handled. A grant in the first result starts the
        // manager again and posts PermissionEvent; a denial or an empty result shows the location
        // alert.
        switch (requestCode) {
            case PermissionsHelper.PERMISSION_REQUEST_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    QuabebexManager.initQuabebex(this);
                    EventBus.getDefault().post(new PermissionEvent(PermissionsHelper.PERMISSION_REQUEST_ACCESS_FINE_LOCATION, true));
                } else {
                    AlertDialogActivity.showInformDialog(this, getString(R.string.alert_title_ooops), getString(R.string.alert_message_permission_location));
                }
                break;
        }
    }

    /**
     * Starts the request at once only if nothing is queued, then enqueues it either way, so the
     * head of the queue is the running request. Example: A enters an empty queue, starts and
     * becomes head; B waits behind it; when A's result arrives dequeueIntent removes A and starts
     * B.
     */
    private void queueIntent(Intent intent, int intentCode) {
        if (intentQueue.size() == 0)
            super.startActivityForResult(intent, intentCode);
        intentQueue.add(new Pair<>(intent, intentCode));
    }

    /**
     * Removes the finished head and starts the new head if there is one; an empty queue changes
     * nothing. super is called directly so the request is not queued a second time.
     */
    private void dequeueIntent() {
        Pair<Intent, Integer> currentIntent = intentQueue.poll();
        if (currentIntent != null) {
            Pair<Intent, Integer> nextIntent = intentQueue.peek();
            if (nextIntent != null) {
                super.startActivityForResult(nextIntent.first, nextIntent.second);
            }
        }
    }

    /**
     * startActivityForResult calls made in this class, including displayLottery and the promo
     * target, pass through here; only codes 32123 and 32124 are queued.
     */
    @Override
    public void startActivityForResult(Intent intent, int intentId) {
        switch (intentId) {
            case 32123:
            case 32124:
                queueIntent(intent, intentId);
                break;
            default:
                super.startActivityForResult(intent, intentId);
                break;
        }
    }

    /**
     * Loads the promo image first and opens PromoActivity only after it has loaded, under the
     * queued code 32124; a failed load does nothing. Each event replaces promoTarget, so only the
     * newest load is kept strongly reachable.
     */
    public void onEvent(FetchPromoImageEvent event) {
        final String url = event.getUrl();
        Picasso.with(this)
                .load(url)
                .into(promoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        startActivityForResult(PromoActivity.getIntent(MainActivity.this, url), 32124);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });


    }

    /**
     * Runnable retry used by specialOfferChanged. It keeps the call's arguments so a posted retry
     * repeats the same change, and counts how many times it ran.
     */
    class DataChanger implements NavDrawerAdapter.AsyncDataChanger {

        private final RecyclerView view;
        private final long delayInMillis;
        private final boolean hasOffer;
        /**
         * Shared with the caller of dataChanged, which gets this same object back.
         */
        private final AtomicInteger counter;

        public DataChanger(RecyclerView view, long delayInMillis, boolean hasOffer) {
            this.view = view;
            this.delayInMillis = delayInMillis;
            this.hasOffer = hasOffer;
            this.counter = new AtomicInteger();
        }

        @Override
        public boolean isDelayed(RecyclerView view) {
            return view.isComputingLayout();
        }

        @Override
        public void run() {
            counter.incrementAndGet();
            specialOfferChanged(view, this, delayInMillis, hasOffer);
        }

        @Override
        public int done() {
            final int counted = counter.get();
            feedback.action("offer", "special", "notify", counted);
            return counted;
        }

    }

    /**
     * Bridges the toolbar SearchView to the event bus. Opening hides the title and closing
     * restores it. Each submit or text change is posted as a SearchEvent, with text changes using
     * the constructor that takes true.
     */
    class SearchListener implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, View.OnClickListener {

        private SearchListener() {
        }

        @Override
        public void onClick(View v) {
            toolbarTitle.setVisibility(View.GONE);
            EventBus.getDefault().post(new SearchEvent.Open());
        }

        @Override
        public boolean onClose() {
            toolbarTitle.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new SearchEvent.Close());
            // Returning false leaves the SearchView to do its default close handling.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(final String query) {
            EventBus.getDefault().post(new SearchEvent(query));
            // Both query handlers return false, so the SearchView also runs its own default
            // handling.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            EventBus.getDefault().post(new SearchEvent(newText, true));
            return false;
        }

    }

}

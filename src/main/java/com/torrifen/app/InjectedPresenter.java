package com.torrifen.app;

import android.content.Context;

import com.torrifen.app.backend.BackupData;
import com.torrifen.app.backend.retrofit.apis.ActivityApi;
import com.torrifen.app.backend.retrofit.apis.BankApi;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.ConfigApi;
import com.torrifen.app.backend.retrofit.apis.LeaderBoardApi;
import com.torrifen.app.backend.retrofit.apis.MarketplaceApi;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.backend.retrofit.apis.PropertyOffersApi;
import com.torrifen.app.backend.retrofit.apis.RegistrationApi;
import com.torrifen.app.backend.retrofit.apis.UpgradeApi;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.managers.LocationManager;
import com.torrifen.app.misc.CategoryManager;
import com.talratro.common.userdatasync.UserDataSyncManager;

import javax.inject.Inject;

/**
 * Base of the presenters: gets the shared APIs and managers from the graph (not in the layout editor).
 */
public abstract class InjectedPresenter {

    @Inject
    protected PlayersApi playersApi;

    @Inject
    protected BankApi bankApi;

    @Inject
    protected RegistrationApi registrationApi;

    @Inject
    protected BuyPropertiesApi buyPropertiesApi;

    @Inject
    protected UpgradeApi upgradeApi;

    @Inject
    protected LeaderBoardApi leaderBoardApi;

    @Inject
    protected ActivityApi activityApi;

    @Inject
    protected PortfolioApi portfolioApi;

    @Inject
    protected MarketplaceApi marketplaceApi;

    @Inject
    protected PropertyOffersApi propertyOffersApi;

    @Inject
    protected ConfigApi configApi;

    @Inject
    protected BackupData backupData;

    @Inject
    protected CategoryManager categoryManager;

    @Inject
    protected ErrorsManager errorsManager;

    @Inject
    protected PlayerFeedback playerFeedback;

    @Inject
    protected HoneytracksManager honeytracksManager;

    @Inject
    protected AdsManager adsManager;

    @Inject
    protected UserDataSyncManager userDataSyncManager;

    @Inject
    protected LocationManager locationManager;

    protected PlayerFeedback analytics;

    public InjectedPresenter(Context context, boolean inEditMode) {
        if (!inEditMode) {
            ((AppController) context.getApplicationContext()).graph().inject(this);
            analytics = playerFeedback;
        }
    }
}

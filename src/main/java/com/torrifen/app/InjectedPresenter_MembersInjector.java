/*
 * Fills the dependency fields of an InjectedPresenter through Dagger's MembersInjector contract. A
 * caller builds one injector with create and passes nineteen providers, which the injector keeps
 * in final fields. Each later injectMembers call asks every provider for a value and writes it
 * straight into the matching field of the given presenter. The static inject methods do the same
 * for a single field, with the provider passed in on each call. Because the fields are assigned
 * directly, the presenter's injected fields must be reachable from this package, and none of them
 * is set until injection runs.
 */
package com.torrifen.app;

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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedPresenter_MembersInjector implements MembersInjector<InjectedPresenter> {
    /**
     * Providers are stored, not their values: get is called again on every injectMembers, so
     * whether two presenters share an object depends on each provider's own binding, not on this
     * class.
     */
    private final Provider<PlayersApi> playersApiProvider;
    private final Provider<BankApi> bankApiProvider;
    private final Provider<RegistrationApi> registrationApiProvider;
    private final Provider<BuyPropertiesApi> buyPropertiesApiProvider;
    private final Provider<UpgradeApi> upgradeApiProvider;
    private final Provider<LeaderBoardApi> leaderBoardApiProvider;
    private final Provider<ActivityApi> activityApiProvider;
    private final Provider<PortfolioApi> portfolioApiProvider;
    private final Provider<MarketplaceApi> marketplaceApiProvider;
    private final Provider<PropertyOffersApi> propertyOffersApiProvider;
    private final Provider<ConfigApi> configApiProvider;
    private final Provider<BackupData> backupDataProvider;
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<ErrorsManager> errorsManagerProvider;
    private final Provider<PlayerFeedback> playerFeedbackProvider;
    private final Provider<HoneytracksManager> honeytracksManagerProvider;
    private final Provider<AdsManager> adsManagerProvider;
    private final Provider<UserDataSyncManager> userDataSyncManagerProvider;
    private final Provider<LocationManager> locationManagerProvider;

    /**
     * Each null check is a Java assert, which runs only when assertions are enabled for the JVM;
     * otherwise a null provider is stored and first fails with a NullPointerException when
     * injectMembers calls get on it.
     */
    public InjectedPresenter_MembersInjector(Provider<PlayersApi> playersApiProvider, Provider<BankApi> bankApiProvider, Provider<RegistrationApi> registrationApiProvider, Provider<BuyPropertiesApi> buyPropertiesApiProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<LeaderBoardApi> leaderBoardApiProvider, Provider<ActivityApi> activityApiProvider, Provider<PortfolioApi> portfolioApiProvider, Provider<MarketplaceApi> marketplaceApiProvider, Provider<PropertyOffersApi> propertyOffersApiProvider, Provider<ConfigApi> configApiProvider, Provider<BackupData> backupDataProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<PlayerFeedback> playerFeedbackProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider, Provider<UserDataSyncManager> userDataSyncManagerProvider, Provider<LocationManager> locationManagerProvider) {  
        assert playersApiProvider != null;
        this.playersApiProvider = playersApiProvider;
        assert bankApiProvider != null;
        this.bankApiProvider = bankApiProvider;
        assert registrationApiProvider != null;
        this.registrationApiProvider = registrationApiProvider;
        assert buyPropertiesApiProvider != null;
        this.buyPropertiesApiProvider = buyPropertiesApiProvider;
        assert upgradeApiProvider != null;
        this.upgradeApiProvider = upgradeApiProvider;
        assert leaderBoardApiProvider != null;
        this.leaderBoardApiProvider = leaderBoardApiProvider;
        assert activityApiProvider != null;
        this.activityApiProvider = activityApiProvider;
        assert portfolioApiProvider != null;
        this.portfolioApiProvider = portfolioApiProvider;
        assert marketplaceApiProvider != null;
        this.marketplaceApiProvider = marketplaceApiProvider;
        assert propertyOffersApiProvider != null;
        this.propertyOffersApiProvider = propertyOffersApiProvider;
        assert configApiProvider != null;
        this.configApiProvider = configApiProvider;
        assert backupDataProvider != null;
        this.backupDataProvider = backupDataProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert errorsManagerProvider != null;
        this.errorsManagerProvider = errorsManagerProvider;
        assert playerFeedbackProvider != null;
        this.playerFeedbackProvider = playerFeedbackProvider;
        assert honeytracksManagerProvider != null;
        this.honeytracksManagerProvider = honeytracksManagerProvider;
        assert adsManagerProvider != null;
        this.adsManagerProvider = adsManagerProvider;
        assert userDataSyncManagerProvider != null;
        this.userDataSyncManagerProvider = userDataSyncManagerProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
    }

    /**
     * Static factory that forwards all nineteen providers to the constructor in the same order;
     * each has a distinct type argument, so a misordered call fails to compile rather than wiring
     * the wrong field.
     */
    public static MembersInjector<InjectedPresenter> create(Provider<PlayersApi> playersApiProvider, Provider<BankApi> bankApiProvider, Provider<RegistrationApi> registrationApiProvider, Provider<BuyPropertiesApi> buyPropertiesApiProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<LeaderBoardApi> leaderBoardApiProvider, Provider<ActivityApi> activityApiProvider, Provider<PortfolioApi> portfolioApiProvider, Provider<MarketplaceApi> marketplaceApiProvider, Provider<PropertyOffersApi> propertyOffersApiProvider, Provider<ConfigApi> configApiProvider, Provider<BackupData> backupDataProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<PlayerFeedback> playerFeedbackProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider, Provider<UserDataSyncManager> userDataSyncManagerProvider, Provider<LocationManager> locationManagerProvider) {  
        return new InjectedPresenter_MembersInjector(playersApiProvider, bankApiProvider, registrationApiProvider, buyPropertiesApiProvider, upgradeApiProvider, leaderBoardApiProvider, activityApiProvider, portfolioApiProvider, marketplaceApiProvider, propertyOffersApiProvider, configApiProvider, backupDataProvider, categoryManagerProvider, errorsManagerProvider, playerFeedbackProvider, honeytracksManagerProvider, adsManagerProvider, userDataSyncManagerProvider, locationManagerProvider);
    }

    @Override
    public void injectMembers(InjectedPresenter instance) {
        // A null presenter is rejected up front with an explicit message, before any provider is
        // asked for a value, so a bad call triggers no provider side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in declaration order with one get per provider; if a provider throws
        // partway, earlier fields stay set and later ones keep their previous values, so a
        // presenter can be left partly injected.
        instance.playersApi = playersApiProvider.get();
        instance.bankApi = bankApiProvider.get();
        instance.registrationApi = registrationApiProvider.get();
        instance.buyPropertiesApi = buyPropertiesApiProvider.get();
        instance.upgradeApi = upgradeApiProvider.get();
        instance.leaderBoardApi = leaderBoardApiProvider.get();
        instance.activityApi = activityApiProvider.get();
        instance.portfolioApi = portfolioApiProvider.get();
        instance.marketplaceApi = marketplaceApiProvider.get();
        instance.propertyOffersApi = propertyOffersApiProvider.get();
        instance.configApi = configApiProvider.get();
        instance.backupData = backupDataProvider.get();
        instance.categoryManager = categoryManagerProvider.get();
        // ErrorsManager and PlayerFeedback need no import because they are types of this same
        // package; they are injected the same way as the other seventeen.
        instance.errorsManager = errorsManagerProvider.get();
        instance.playerFeedback = playerFeedbackProvider.get();
        instance.honeytracksManager = honeytracksManagerProvider.get();
        instance.adsManager = adsManagerProvider.get();
        instance.userDataSyncManager = userDataSyncManagerProvider.get();
        instance.locationManager = locationManagerProvider.get();
    }

    /**
     * Sets only playersApi from the given provider and leaves every other field alone; there is no
     * explicit null check, so with a null instance the provider's get still runs and the field
     * write then throws a plain NullPointerException.
     */
    public static void injectPlayersApi(InjectedPresenter instance, Provider<PlayersApi> playersApiProvider) {
        instance.playersApi = playersApiProvider.get();
    }

    /**
     * Same single-field pattern for bankApi; the provider is consulted on each call, so calling
     * twice may store a different object the second time.
     */
    public static void injectBankApi(InjectedPresenter instance, Provider<BankApi> bankApiProvider) {
        instance.bankApi = bankApiProvider.get();
    }

    public static void injectRegistrationApi(InjectedPresenter instance, Provider<RegistrationApi> registrationApiProvider) {
        instance.registrationApi = registrationApiProvider.get();
    }

    public static void injectBuyPropertiesApi(InjectedPresenter instance, Provider<BuyPropertiesApi> buyPropertiesApiProvider) {
        instance.buyPropertiesApi = buyPropertiesApiProvider.get();
    }

    public static void injectUpgradeApi(InjectedPresenter instance, Provider<UpgradeApi> upgradeApiProvider) {
        instance.upgradeApi = upgradeApiProvider.get();
    }

    public static void injectLeaderBoardApi(InjectedPresenter instance, Provider<LeaderBoardApi> leaderBoardApiProvider) {
        instance.leaderBoardApi = leaderBoardApiProvider.get();
    }

    public static void injectActivityApi(InjectedPresenter instance, Provider<ActivityApi> activityApiProvider) {
        instance.activityApi = activityApiProvider.get();
    }

    public static void injectPortfolioApi(InjectedPresenter instance, Provider<PortfolioApi> portfolioApiProvider) {
        instance.portfolioApi = portfolioApiProvider.get();
    }

    public static void injectMarketplaceApi(InjectedPresenter instance, Provider<MarketplaceApi> marketplaceApiProvider) {
        instance.marketplaceApi = marketplaceApiProvider.get();
    }

    public static void injectPropertyOffersApi(InjectedPresenter instance, Provider<PropertyOffersApi> propertyOffersApiProvider) {
        instance.propertyOffersApi = propertyOffersApiProvider.get();
    }

    public static void injectConfigApi(InjectedPresenter instance, Provider<ConfigApi> configApiProvider) {
        instance.configApi = configApiProvider.get();
    }

    public static void injectBackupData(InjectedPresenter instance, Provider<BackupData> backupDataProvider) {
        instance.backupData = backupDataProvider.get();
    }

    public static void injectCategoryManager(InjectedPresenter instance, Provider<CategoryManager> categoryManagerProvider) {
        instance.categoryManager = categoryManagerProvider.get();
    }

    public static void injectErrorsManager(InjectedPresenter instance, Provider<ErrorsManager> errorsManagerProvider) {
        instance.errorsManager = errorsManagerProvider.get();
    }

    public static void injectPlayerFeedback(InjectedPresenter instance, Provider<PlayerFeedback> playerFeedbackProvider) {
        instance.playerFeedback = playerFeedbackProvider.get();
    }

    /**
     * These static helpers do not touch the stored providers, so they can be called without
     * building an injector instance.
     */
    public static void injectHoneytracksManager(InjectedPresenter instance, Provider<HoneytracksManager> honeytracksManagerProvider) {
        instance.honeytracksManager = honeytracksManagerProvider.get();
    }

    public static void injectAdsManager(InjectedPresenter instance, Provider<AdsManager> adsManagerProvider) {
        instance.adsManager = adsManagerProvider.get();
    }

    public static void injectUserDataSyncManager(InjectedPresenter instance, Provider<UserDataSyncManager> userDataSyncManagerProvider) {
        instance.userDataSyncManager = userDataSyncManagerProvider.get();
    }

    /**
     * Last of the single-field helpers; adding an injected field to InjectedPresenter means adding
     * a provider field, a constructor and create parameter, a line in injectMembers and a helper
     * like this one.
     */
    public static void injectLocationManager(InjectedPresenter instance, Provider<LocationManager> locationManagerProvider) {
        instance.locationManager = locationManagerProvider.get();
    }
}

/*
 * Dagger component that builds the app's object graph from DataModule, ApiModule and AppModule and
 * fills the @Inject members of app classes on request. Builder collects the modules and supplies
 * defaults for the first two. build passes them to the private constructor, which runs initialize
 * once. initialize turns each module factory into a Provider, wraps scoped ones in DoubleCheck so
 * each is created at most once per graph, and hands those providers to per-class MembersInjectors.
 * Each inject method delegates to the matching injector, so every object injected by one graph
 * shares the same singleton instances.
 */
package com.torrifen.app.dagger;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.torrifen.app.AbstractBankService;
import com.torrifen.app.AbstractBankService_MembersInjector;
import com.torrifen.app.Computation;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.ErrorsManager_MembersInjector;
import com.torrifen.app.InjectedPresenter;
import com.torrifen.app.InjectedPresenter_MembersInjector;
import com.torrifen.app.InjectedView;
import com.torrifen.app.InjectedView_MembersInjector;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.PlayerFeedback_MembersInjector;
import com.torrifen.app.activities.AbstractLandlordActivity;
import com.torrifen.app.activities.AbstractLandlordActivity_MembersInjector;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.backend.retrofit.apis.ActivityApi;
import com.torrifen.app.backend.retrofit.apis.ApiModule;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideActivityApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideBankApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideBuyPropertiesApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideCategoryApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideConfigApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideGcmApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideLeaderBoardApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideMarketplaceApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvidePlayersApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvidePortfolioApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvidePropertyOffersApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideRegistrationApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideStartupApiFactory;
import com.torrifen.app.backend.retrofit.apis.ApiModule_ProvideUpgradeApiFactory;
import com.torrifen.app.backend.retrofit.apis.BankApi;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.CategoryApi;
import com.torrifen.app.backend.retrofit.apis.ConfigApi;
import com.torrifen.app.backend.retrofit.apis.GcmApi;
import com.torrifen.app.backend.retrofit.apis.LeaderBoardApi;
import com.torrifen.app.backend.retrofit.apis.MarketplaceApi;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.backend.retrofit.apis.PropertyOffersApi;
import com.torrifen.app.backend.retrofit.apis.RegistrationApi;
import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.backend.retrofit.apis.UpgradeApi;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.customviews.TutorialView_MembersInjector;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.gcm.RegistrationIntentService_MembersInjector;
import com.torrifen.app.mainviews.AbstractDashboardFragment;
import com.torrifen.app.mainviews.AbstractDashboardFragment_MembersInjector;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.managers.LocationManager;
import com.torrifen.app.misc.CategoryManager;
import com.torrifen.app.misc.CategoryManager_MembersInjector;
import com.talratro.common.userdatasync.UserDataSyncManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are created lazily: initialize only builds providers, and an object appears the first
 * time a provider's get runs, usually inside an injectMembers call.
 */
public final class DaggerGraph implements Graph {
  /**
   * Every provider field except provideContextProvider is a DoubleCheck wrapper. It caches the
   * first value, so later get calls return the same instance, even when the calls are concurrent.
   */
  private Provider<CategoryApi> provideCategoryApiProvider;
  private MembersInjector<CategoryManager> categoryManagerMembersInjector;
  private Provider<CategoryManager> provideCategoryManagerProvider;
  private Provider<StartupApi> provideStartupApiProvider;
  private Provider<PlayerFeedback> providePlayerFeedbackProvider;
  private Provider<ErrorsManager> provideErrorsManagerProvider;
  private Provider<Computation> provideEconomyComputationProvider;
  private Provider<HoneytracksManager> provideHoneytracksManagerProvider;
  private Provider<AdsManager> provideAdsManagerProvider;
  private MembersInjector<InjectedView> injectedViewMembersInjector;
  private Provider<PlayersApi> providePlayersApiProvider;
  private Provider<BankApi> provideBankApiProvider;
  private Provider<RegistrationApi> provideRegistrationApiProvider;
  private Provider<BuyPropertiesApi> provideBuyPropertiesApiProvider;
  private Provider<UpgradeApi> provideUpgradeApiProvider;
  private Provider<LeaderBoardApi> provideLeaderBoardApiProvider;
  private Provider<ActivityApi> provideActivityApiProvider;
  private Provider<PortfolioApi> providePortfolioApiProvider;
  private Provider<MarketplaceApi> provideMarketplaceApiProvider;
  private Provider<PropertyOffersApi> providePropertyOffersApiProvider;
  private Provider<ConfigApi> provideConfigApiProvider;
  private Provider<BackupData> provideBackupDataProvider;
  /**
   * This provider is not cached because provideContext just returns the Context stored in
   * AppModule, so every get already yields the same object.
   */
  private Provider<Context> provideContextProvider;
  private Provider<UserDataSyncManager> provideUserDataSyncManagerProvider;
  private Provider<LocationManager> provideLocationManagerProvider;
  private MembersInjector<InjectedPresenter> injectedPresenterMembersInjector;
  private MembersInjector<AbstractBankService> abstractBankServiceMembersInjector;
  private MembersInjector<TutorialView> tutorialViewMembersInjector;
  private Provider<Tracker> provideGoogleAnalyticsTrackerProvider;
  private MembersInjector<PlayerFeedback> playerFeedbackMembersInjector;
  private Provider<GcmApi> provideGcmApiProvider;
  private MembersInjector<AbstractLandlordActivity> abstractLandlordActivityMembersInjector;
  private MembersInjector<ErrorsManager> errorsManagerMembersInjector;
  private MembersInjector<AbstractDashboardFragment> abstractDashboardFragmentMembersInjector;
  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  /**
   * The constructor is private, so a graph can only be made through Builder.build, which has
   * already checked that an AppModule is present.
   */
  private DaggerGraph(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory or injector receives the Provider objects as they stand in
   * the fields at call time, so a field must be assigned before any line that passes it on. Moving
   * a line above its dependency would pass null instead of the provider.
   */
  private void initialize(final Builder builder) {
    // CategoryApi is needed only by the CategoryManager injector on the next line, so it is
    // created first.
    this.provideCategoryApiProvider = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(builder.apiModule));
    this.categoryManagerMembersInjector = CategoryManager_MembersInjector.create(this.provideCategoryApiProvider);
    // The CategoryManager singleton is made with new in DataModule and gets its CategoryApi only
    // when some code passes it to inject(CategoryManager).
    this.provideCategoryManagerProvider = DoubleCheck.provider(DataModule_ProvideCategoryManagerFactory.create(builder.dataModule));
    this.provideStartupApiProvider = DoubleCheck.provider(ApiModule_ProvideStartupApiFactory.create(builder.apiModule));
    this.providePlayerFeedbackProvider = DoubleCheck.provider(DataModule_ProvidePlayerFeedbackFactory.create(builder.dataModule));
    this.provideErrorsManagerProvider = DoubleCheck.provider(DataModule_ProvideErrorsManagerFactory.create(builder.dataModule));
    this.provideEconomyComputationProvider = DoubleCheck.provider(DataModule_ProvideEconomyComputationFactory.create(builder.dataModule));
    this.provideHoneytracksManagerProvider = DoubleCheck.provider(DataModule_ProvideHoneytracksManagerFactory.create(builder.dataModule));
    this.provideAdsManagerProvider = DoubleCheck.provider(DataModule_ProvideAdsManagerFactory.create(builder.dataModule));
    // InjectedView and TutorialView receive the same seven providers in the same order. Both
    // therefore see identical CategoryManager, StartupApi, PlayerFeedback, ErrorsManager,
    // Computation, HoneytracksManager and AdsManager instances.
    this.injectedViewMembersInjector = InjectedView_MembersInjector.create(this.provideCategoryManagerProvider, this.provideStartupApiProvider, this.providePlayerFeedbackProvider, this.provideErrorsManagerProvider, this.provideEconomyComputationProvider, this.provideHoneytracksManagerProvider, this.provideAdsManagerProvider);
    this.providePlayersApiProvider = DoubleCheck.provider(ApiModule_ProvidePlayersApiFactory.create(builder.apiModule));
    this.provideBankApiProvider = DoubleCheck.provider(ApiModule_ProvideBankApiFactory.create(builder.apiModule));
    this.provideRegistrationApiProvider = DoubleCheck.provider(ApiModule_ProvideRegistrationApiFactory.create(builder.apiModule));
    this.provideBuyPropertiesApiProvider = DoubleCheck.provider(ApiModule_ProvideBuyPropertiesApiFactory.create(builder.apiModule));
    this.provideUpgradeApiProvider = DoubleCheck.provider(ApiModule_ProvideUpgradeApiFactory.create(builder.apiModule));
    this.provideLeaderBoardApiProvider = DoubleCheck.provider(ApiModule_ProvideLeaderBoardApiFactory.create(builder.apiModule));
    this.provideActivityApiProvider = DoubleCheck.provider(ApiModule_ProvideActivityApiFactory.create(builder.apiModule));
    this.providePortfolioApiProvider = DoubleCheck.provider(ApiModule_ProvidePortfolioApiFactory.create(builder.apiModule));
    this.provideMarketplaceApiProvider = DoubleCheck.provider(ApiModule_ProvideMarketplaceApiFactory.create(builder.apiModule));
    this.providePropertyOffersApiProvider = DoubleCheck.provider(ApiModule_ProvidePropertyOffersApiFactory.create(builder.apiModule));
    this.provideConfigApiProvider = DoubleCheck.provider(ApiModule_ProvideConfigApiFactory.create(builder.apiModule));
    this.provideBackupDataProvider = DoubleCheck.provider(DataModule_ProvideBackupDataFactory.create(builder.dataModule));
    // Context must be assigned before the next two lines, which capture this provider; both
    // managers get their Context through it when first built.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // Example: the first inject of an InjectedPresenter or an AbstractDashboardFragment calls get,
    // which runs AppModule.provideUserDataSyncManager once. A later inject of the other type
    // receives that same manager.
    this.provideUserDataSyncManagerProvider = DoubleCheck.provider(AppModule_ProvideUserDataSyncManagerFactory.create(builder.appModule, provideContextProvider));
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, provideContextProvider));
    // The presenter injector needs providers from all three modules, so it is created only after
    // the ApiModule, DataModule and AppModule providers above exist.
    this.injectedPresenterMembersInjector = InjectedPresenter_MembersInjector.create(this.providePlayersApiProvider, this.provideBankApiProvider, this.provideRegistrationApiProvider, this.provideBuyPropertiesApiProvider, this.provideUpgradeApiProvider, this.provideLeaderBoardApiProvider, this.provideActivityApiProvider, this.providePortfolioApiProvider, this.provideMarketplaceApiProvider, this.providePropertyOffersApiProvider, this.provideConfigApiProvider, this.provideBackupDataProvider, this.provideCategoryManagerProvider, this.provideErrorsManagerProvider, this.providePlayerFeedbackProvider, this.provideHoneytracksManagerProvider, this.provideAdsManagerProvider, this.provideUserDataSyncManagerProvider, this.provideLocationManagerProvider);
    // AbstractBankService shares the same BankApi and ErrorsManager instances that are given to
    // presenters and activities.
    this.abstractBankServiceMembersInjector = AbstractBankService_MembersInjector.create(this.provideBankApiProvider, this.provideErrorsManagerProvider);
    this.tutorialViewMembersInjector = TutorialView_MembersInjector.create(this.provideCategoryManagerProvider, this.provideStartupApiProvider, this.providePlayerFeedbackProvider, this.provideErrorsManagerProvider, this.provideEconomyComputationProvider, this.provideHoneytracksManagerProvider, this.provideAdsManagerProvider);
    // Building the Tracker calls into Google Analytics through AppController. Because DoubleCheck
    // is lazy, that happens when the Tracker is first requested, not here.
    this.provideGoogleAnalyticsTrackerProvider = DoubleCheck.provider(DataModule_ProvideGoogleAnalyticsTrackerFactory.create(builder.dataModule));
    this.playerFeedbackMembersInjector = PlayerFeedback_MembersInjector.create(this.provideGoogleAnalyticsTrackerProvider);
    // GcmApi is shared by the activity injector and the registration-service injector, and both of
    // them are created after it.
    this.provideGcmApiProvider = DoubleCheck.provider(ApiModule_ProvideGcmApiFactory.create(builder.apiModule));
    this.abstractLandlordActivityMembersInjector = AbstractLandlordActivity_MembersInjector.create(this.provideBuyPropertiesApiProvider, this.provideStartupApiProvider, this.providePlayersApiProvider, this.provideUpgradeApiProvider, this.provideCategoryManagerProvider, this.provideBackupDataProvider, this.providePlayerFeedbackProvider, this.provideErrorsManagerProvider, this.provideBankApiProvider, this.provideGcmApiProvider, this.provideHoneytracksManagerProvider, this.provideAdsManagerProvider);
    this.errorsManagerMembersInjector = ErrorsManager_MembersInjector.create(this.providePlayerFeedbackProvider);
    this.abstractDashboardFragmentMembersInjector = AbstractDashboardFragment_MembersInjector.create(this.provideEconomyComputationProvider, this.provideUserDataSyncManagerProvider);
    this.registrationIntentServiceMembersInjector = RegistrationIntentService_MembersInjector.create(this.provideGcmApiProvider);
  }

  /**
   * Fills the given CategoryManager's injected members from the CategoryApi provider. Objects
   * built by DataModule with new have these members set only after this call.
   */
  @Override
  public void inject(CategoryManager categoryManager) {
    categoryManagerMembersInjector.injectMembers(categoryManager);
  }

  @Override
  public void inject(InjectedView injectedView) {
    injectedViewMembersInjector.injectMembers(injectedView);
  }

  @Override
  public void inject(InjectedPresenter injectedPresenter) {
    injectedPresenterMembersInjector.injectMembers(injectedPresenter);
  }

  @Override
  public void inject(AbstractBankService abstractBankService) {
    abstractBankServiceMembersInjector.injectMembers(abstractBankService);
  }

  /**
   * HoneytracksManager has nothing for Dagger to inject, so the no-op injector leaves the object
   * unchanged; the method exists to implement the Graph overload.
   */
  @Override
  public void inject(HoneytracksManager honeytracksManager) {
    MembersInjectors.<HoneytracksManager>noOp().injectMembers(honeytracksManager);
  }

  @Override
  public void inject(TutorialView tutorialView) {
    tutorialViewMembersInjector.injectMembers(tutorialView);
  }

  /**
   * PlayerFeedback's only injected dependency is the analytics Tracker, which is built on first
   * request and then reused for every later call.
   */
  @Override
  public void inject(PlayerFeedback playerFeedback) {
    playerFeedbackMembersInjector.injectMembers(playerFeedback);
  }

  /**
   * The activity injector takes twelve providers, a mix of API clients and DataModule singletons.
   */
  @Override
  public void inject(AbstractLandlordActivity abstractLandlordActivity) {
    abstractLandlordActivityMembersInjector.injectMembers(abstractLandlordActivity);
  }

  /**
   * ErrorsManager gets the shared PlayerFeedback singleton. That PlayerFeedback has its own
   * members injected only if it is passed to inject(PlayerFeedback).
   */
  @Override
  public void inject(ErrorsManager errorsManager) {
    errorsManagerMembersInjector.injectMembers(errorsManager);
  }

  /**
   * As in the HoneytracksManager case, the no-op injector sets nothing on the AdsManager.
   */
  @Override
  public void inject(AdsManager adsManager) {
    MembersInjectors.<AdsManager>noOp().injectMembers(adsManager);
  }

  /**
   * The dashboard fragment gets the Computation singleton also given to views and the sync manager
   * singleton also given to presenters.
   */
  @Override
  public void inject(AbstractDashboardFragment abstractDashboardFragment) {
    abstractDashboardFragmentMembersInjector.injectMembers(abstractDashboardFragment);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  /**
   * Collects the modules before build. Each setter rejects null with NullPointerException and
   * returns the builder for chaining; a module set twice keeps the last value.
   */
  public static final class Builder {
    private DataModule dataModule;
    private ApiModule apiModule;
    private AppModule appModule;

    private Builder() {
    }

    /**
     * DataModule and ApiModule have no-argument constructors, so missing ones are filled with new
     * instances. AppModule needs a Context and has no default, so build fails with
     * IllegalStateException if it was never set.
     */
    public Graph build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGraph(this);
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

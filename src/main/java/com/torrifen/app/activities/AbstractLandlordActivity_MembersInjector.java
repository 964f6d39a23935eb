/*
 * Fills the twelve injected fields of AbstractLandlordActivity from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers asks each provider for a
 * value and writes it straight into the package-private field, and each static inject method sets
 * a single field from a provider it is given. Because the fields are written directly, this class
 * must sit in the activity's package and match its @Inject fields one for one. Adding or renaming
 * a field there means changing the provider list, the constructor order and injectMembers
 * together.
 */
package com.torrifen.app.activities;

import com.torrifen.app.ErrorsManager;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.backend.retrofit.apis.BankApi;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.GcmApi;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.backend.retrofit.apis.UpgradeApi;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractLandlordActivity_MembersInjector implements MembersInjector<AbstractLandlordActivity> {
  /**
   * There is one provider per injected field. Whether get returns a shared or a fresh object each
   * time depends on how the graph binds that type, not on this class.
   */
  private final Provider<BuyPropertiesApi> buyPropertiesApiProvider;
  private final Provider<StartupApi> startupApiProvider;
  private final Provider<PlayersApi> playersApiProvider;
  private final Provider<UpgradeApi> upgradeApiProvider;
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<BackupData> backuperProvider;
  private final Provider<PlayerFeedback> feedbackProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;
  private final Provider<BankApi> bankApiProvider;
  private final Provider<GcmApi> gcmApiProvider;
  private final Provider<HoneytracksManager> honeytracksManagerProvider;
  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Callers must pass the twelve providers in exactly this order. The null checks below run only
   * when the runtime has Java assertions enabled. Otherwise a null provider is stored without
   * complaint, and the failure shows up as a NullPointerException when injectMembers first calls
   * its get.
   */
  public AbstractLandlordActivity_MembersInjector(Provider<BuyPropertiesApi> buyPropertiesApiProvider, Provider<StartupApi> startupApiProvider, Provider<PlayersApi> playersApiProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<BackupData> backuperProvider, Provider<PlayerFeedback> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<BankApi> bankApiProvider, Provider<GcmApi> gcmApiProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider) {  
    assert buyPropertiesApiProvider != null;
    this.buyPropertiesApiProvider = buyPropertiesApiProvider;
    assert startupApiProvider != null;
    this.startupApiProvider = startupApiProvider;
    assert playersApiProvider != null;
    this.playersApiProvider = playersApiProvider;
    assert upgradeApiProvider != null;
    this.upgradeApiProvider = upgradeApiProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert backuperProvider != null;
    this.backuperProvider = backuperProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert bankApiProvider != null;
    this.bankApiProvider = bankApiProvider;
    assert gcmApiProvider != null;
    this.gcmApiProvider = gcmApiProvider;
    assert honeytracksManagerProvider != null;
    this.honeytracksManagerProvider = honeytracksManagerProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * This static factory takes the same argument order as the constructor and returns the injector
   * as the MembersInjector interface.
   */
  public static MembersInjector<AbstractLandlordActivity> create(Provider<BuyPropertiesApi> buyPropertiesApiProvider, Provider<StartupApi> startupApiProvider, Provider<PlayersApi> playersApiProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<BackupData> backuperProvider, Provider<PlayerFeedback> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<BankApi> bankApiProvider, Provider<GcmApi> gcmApiProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider) {  
    return new AbstractLandlordActivity_MembersInjector(buyPropertiesApiProvider, startupApiProvider, playersApiProvider, upgradeApiProvider, categoryManagerProvider, backuperProvider, feedbackProvider, errorsManagerProvider, bankApiProvider, gcmApiProvider, honeytracksManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(AbstractLandlordActivity instance) {
    // A null target is rejected up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order with one get call per provider. Calling injectMembers
    // again on the same activity asks every provider anew and overwrites whatever each field held.
    instance.buyPropertiesApi = buyPropertiesApiProvider.get();
    instance.startupApi = startupApiProvider.get();
    instance.playersApi = playersApiProvider.get();
    instance.upgradeApi = upgradeApiProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.backuper = backuperProvider.get();
    // feedback has to be set before the activity's onResume runs, because that method calls
    // feedback.screen.
    instance.feedback = feedbackProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
    instance.bankApi = bankApiProvider.get();
    instance.gcmApi = gcmApiProvider.get();
    instance.honeytracksManager = honeytracksManagerProvider.get();
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Each static inject method sets one field without the null check that injectMembers performs,
   * so a null instance or provider surfaces here as a NullPointerException. The method calls get
   * once and overwrites any earlier value of the field.
   */
  public static void injectBuyPropertiesApi(AbstractLandlordActivity instance, Provider<BuyPropertiesApi> buyPropertiesApiProvider) {
    instance.buyPropertiesApi = buyPropertiesApiProvider.get();
  }

  public static void injectStartupApi(AbstractLandlordActivity instance, Provider<StartupApi> startupApiProvider) {
    instance.startupApi = startupApiProvider.get();
  }

  public static void injectPlayersApi(AbstractLandlordActivity instance, Provider<PlayersApi> playersApiProvider) {
    instance.playersApi = playersApiProvider.get();
  }

  public static void injectUpgradeApi(AbstractLandlordActivity instance, Provider<UpgradeApi> upgradeApiProvider) {
    instance.upgradeApi = upgradeApiProvider.get();
  }

  public static void injectCategoryManager(AbstractLandlordActivity instance, Provider<CategoryManager> categoryManagerProvider) {
    instance.categoryManager = categoryManagerProvider.get();
  }

  public static void injectBackuper(AbstractLandlordActivity instance, Provider<BackupData> backuperProvider) {
    instance.backuper = backuperProvider.get();
  }

  public static void injectFeedback(AbstractLandlordActivity instance, Provider<PlayerFeedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectErrorsManager(AbstractLandlordActivity instance, Provider<ErrorsManager> errorsManagerProvider) {
    instance.errorsManager = errorsManagerProvider.get();
  }

  public static void injectBankApi(AbstractLandlordActivity instance, Provider<BankApi> bankApiProvider) {
    instance.bankApi = bankApiProvider.get();
  }

  public static void injectGcmApi(AbstractLandlordActivity instance, Provider<GcmApi> gcmApiProvider) {
    instance.gcmApi = gcmApiProvider.get();
  }

  public static void injectHoneytracksManager(AbstractLandlordActivity instance, Provider<HoneytracksManager> honeytracksManagerProvider) {
    instance.honeytracksManager = honeytracksManagerProvider.get();
  }

  public static void injectAdsManager(AbstractLandlordActivity instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}

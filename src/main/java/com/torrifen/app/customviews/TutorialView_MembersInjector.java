/*
 * Fills a TutorialView's injected dependencies by handing each of seven providers to
 * InjectedView_MembersInjector, so only members declared on InjectedView are set. The providers
 * are supplied once through the constructor or the create factory and kept in final fields.
 * injectMembers can then run on any number of views, always in the same order.
 */
package com.torrifen.app.customviews;

import com.torrifen.app.Computation;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.InjectedView_MembersInjector;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialView_MembersInjector implements MembersInjector<TutorialView> {
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<StartupApi> startupApiProvider;
  private final Provider<PlayerFeedback> feedbackProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;
  private final Provider<Computation> computationProvider;
  private final Provider<HoneytracksManager> honeytracksManagerProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public TutorialView_MembersInjector(
      Provider<CategoryManager> categoryManagerProvider, 
      Provider<StartupApi> startupApiProvider, 
      Provider<PlayerFeedback> feedbackProvider, 
      Provider<ErrorsManager> errorsManagerProvider, 
      Provider<Computation> computationProvider, 
      Provider<HoneytracksManager> honeytracksManagerProvider, 
      Provider<AdsManager> adsManagerProvider) {  
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert startupApiProvider != null;
    this.startupApiProvider = startupApiProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert computationProvider != null;
    this.computationProvider = computationProvider;
    assert honeytracksManagerProvider != null;
    this.honeytracksManagerProvider = honeytracksManagerProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * Static factory that returns the injector through its MembersInjector interface and does
   * nothing beyond calling the constructor.
   */
  public static MembersInjector<TutorialView> create(
      Provider<CategoryManager> categoryManagerProvider, 
      Provider<StartupApi> startupApiProvider, 
      Provider<PlayerFeedback> feedbackProvider, 
      Provider<ErrorsManager> errorsManagerProvider, 
      Provider<Computation> computationProvider, 
      Provider<HoneytracksManager> honeytracksManagerProvider, 
      Provider<AdsManager> adsManagerProvider) {  
      return new TutorialView_MembersInjector(categoryManagerProvider, startupApiProvider, feedbackProvider, errorsManagerProvider, computationProvider, honeytracksManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(TutorialView instance) {
    // A null view fails at once with a clear message instead of failing inside a delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call passes a provider rather than a value, so resolving the dependency is left to the
    // delegate.
    InjectedView_MembersInjector.injectCategoryManager(instance, categoryManagerProvider);
    InjectedView_MembersInjector.injectStartupApi(instance, startupApiProvider);
    InjectedView_MembersInjector.injectFeedback(instance, feedbackProvider);
    InjectedView_MembersInjector.injectErrorsManager(instance, errorsManagerProvider);
    InjectedView_MembersInjector.injectComputation(instance, computationProvider);
    InjectedView_MembersInjector.injectHoneytracksManager(instance, honeytracksManagerProvider);
    InjectedView_MembersInjector.injectAdsManager(instance, adsManagerProvider);
  }
}

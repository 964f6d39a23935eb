/*
 * Fills the seven injected fields of an InjectedView in the same Dagger MembersInjector shape as
 * the presenter injector. create wraps the providers in a new injector, injectMembers writes one
 * fresh get result into each field, and the static helpers set one field from a provider given per
 * call.
 */
package com.torrifen.app;

import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedView_MembersInjector implements MembersInjector<InjectedView> {
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<StartupApi> startupApiProvider;
    private final Provider<PlayerFeedback> feedbackProvider;
    private final Provider<ErrorsManager> errorsManagerProvider;
    private final Provider<Computation> computationProvider;
    private final Provider<HoneytracksManager> honeytracksManagerProvider;
    private final Provider<AdsManager> adsManagerProvider;

    /**
     * The null checks are Java asserts and run only with assertions enabled; otherwise a null
     * provider surfaces as a NullPointerException on the first injectMembers.
     */
    public InjectedView_MembersInjector(Provider<CategoryManager> categoryManagerProvider, Provider<StartupApi> startupApiProvider, Provider<PlayerFeedback> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<Computation> computationProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider) {  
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
     * Forwards the providers in constructor order, which differs from the field order in
     * InjectedView; every type argument is distinct, so a wrong order fails to compile.
     */
    public static MembersInjector<InjectedView> create(Provider<CategoryManager> categoryManagerProvider, Provider<StartupApi> startupApiProvider, Provider<PlayerFeedback> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<Computation> computationProvider, Provider<HoneytracksManager> honeytracksManagerProvider, Provider<AdsManager> adsManagerProvider) {  
        return new InjectedView_MembersInjector(categoryManagerProvider, startupApiProvider, feedbackProvider, errorsManagerProvider, computationProvider, honeytracksManagerProvider, adsManagerProvider);
    }

    @Override
    public void injectMembers(InjectedView instance) {
        // A null view is rejected before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in provider order, starting with categoryManager; if a get throws,
        // fields set before it keep their new values and the rest keep their old ones.
        instance.categoryManager = categoryManagerProvider.get();
        // startupApi and honeytracksManager are protected in InjectedView; the write still
        // compiles because protected members are visible to this class in the same package.
        instance.startupApi = startupApiProvider.get();
        instance.feedback = feedbackProvider.get();
        instance.errorsManager = errorsManagerProvider.get();
        instance.computation = computationProvider.get();
        instance.honeytracksManager = honeytracksManagerProvider.get();
        instance.adsManager = adsManagerProvider.get();
    }

    /**
     * Static helper that sets only categoryManager; the provider's get runs before the null check
     * on instance, so a null instance still triggers one get and then a NullPointerException.
     */
    public static void injectCategoryManager(InjectedView instance, Provider<CategoryManager> categoryManagerProvider) {
        instance.categoryManager = categoryManagerProvider.get();
    }

    public static void injectStartupApi(InjectedView instance, Provider<StartupApi> startupApiProvider) {
        instance.startupApi = startupApiProvider.get();
    }

    public static void injectFeedback(InjectedView instance, Provider<PlayerFeedback> feedbackProvider) {
        instance.feedback = feedbackProvider.get();
    }

    public static void injectErrorsManager(InjectedView instance, Provider<ErrorsManager> errorsManagerProvider) {
        instance.errorsManager = errorsManagerProvider.get();
    }

    public static void injectComputation(InjectedView instance, Provider<Computation> computationProvider) {
        instance.computation = computationProvider.get();
    }

    public static void injectHoneytracksManager(InjectedView instance, Provider<HoneytracksManager> honeytracksManagerProvider) {
        instance.honeytracksManager = honeytracksManagerProvider.get();
    }

    /**
     * Each helper needs no injector instance, only the target view and a provider.
     */
    public static void injectAdsManager(InjectedView instance, Provider<AdsManager> adsManagerProvider) {
        instance.adsManager = adsManagerProvider.get();
    }

}

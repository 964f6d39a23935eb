/*
 * Declares the Dagger component that combines DataModule, ApiModule and AppModule and injects into
 * objects created elsewhere. Callers build one through Initializer.init and keep the returned
 * Graph. They then pass each object to the matching inject overload, which fills its @Inject
 * members from those modules.
 */
package com.torrifen.app.dagger;

import android.content.Context;

import com.torrifen.app.AbstractBankService;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.InjectedPresenter;
import com.torrifen.app.InjectedView;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.activities.AbstractLandlordActivity;
import com.torrifen.app.backend.retrofit.apis.ApiModule;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.mainviews.AbstractDashboardFragment;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DataModule.class, ApiModule.class, AppModule.class})
public interface Graph {

    // Each overload injects the members of its declared parameter type and that type's supertypes.
    // Fields declared only in a subclass of the argument are not filled through that overload.
    void inject(AbstractBankService service);
    void inject(ErrorsManager errorsManager);
    void inject(InjectedPresenter injectedPresenter);
    void inject(InjectedView injectedView);
    void inject(PlayerFeedback playerFeedback);

    void inject(AbstractLandlordActivity injected);
    void inject(TutorialView tutorialView);
    void inject(RegistrationIntentService registrationIntentService);
    void inject(AbstractDashboardFragment abstractDashboardFragment);

    void inject(AdsManager adsManager);

    void inject(HoneytracksManager honeytracksManager);

    void inject(CategoryManager categoryManager);

    public final class Initializer {

        /**
         * Every call builds a new component with fresh module instances, and only AppModule
         * receives the Context.
         */
        public static Graph init(boolean isMock, Context context) {
            return DaggerGraph.builder()
                    .apiModule(new ApiModule())
                    .dataModule(new DataModule())
                    .appModule(new AppModule(context))
                    .build();
        }
    }
}

/*
 * Lists the app's main screens; each constant carries a feedback key and builds its own view
 * through create. A caller holds a MainScreen value and, when the screen is needed, calls create
 * with a Context to get a BaseView, while getFeedback supplies the key string. Each call that
 * returns a view constructs a new one, and nothing is cached.
 */
package com.torrifen.app.activities;

import android.content.Context;

import com.torrifen.app.customviews.AboutView;
import com.torrifen.app.mainviews.ActivityView;
import com.torrifen.app.mainviews.AnnouncementView;
import com.torrifen.app.mainviews.BankView;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.BuyPropertiesView;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.InviteFriendsView;
import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.mainviews.MarketplaceView;
import com.torrifen.app.mainviews.abstract_views_impls.SelfPortfolioView;
import com.torrifen.app.mainviews.SpecialOffersView;
import com.torrifen.app.mainviews.UpgradesView;
import com.torrifen.app.mainviews.abstract_views_impls.PropertyOffersView;

public enum MainScreen {

    /**
     * Feedback keys are free-form strings and do not always match the constant name; the
     * leaderboard entry, for example, uses "leaderboards".
     */
    DASHBOARD("dashboard") {
        @Override
        public BaseView create(Context context) {
            return new DashboardViewPager(context);
        }
    },
    BUY_PROPERTIES("buyProperties") {
        @Override
        public BaseView create(final Context context) {
            return new BuyPropertiesView(context);
        }
    },
    MARKETPLACE("marketplace") {
        @Override
        public BaseView create(final Context context) {
            return new MarketplaceView(context);
        }
    },
    ACTIVITY("activity") {
        @Override
        public BaseView create(final Context context) {
            return new ActivityView(context);
        }
    },
    /**
     * Portfolio and property offers come from the abstract_views_impls package, unlike the other
     * screens.
     */
    PORTFOLIO("portfolio") {
        @Override
        public BaseView create(final Context context) {
            return new SelfPortfolioView(context);
        }
    },
    PROPERTY_OFFER("propertyOffers") {
        @Override
        public BaseView create(final Context context) {
            return new PropertyOffersView(context);
        }
    },
    SPECIAL_OFFER("specialOffer") {
        @Override
        public BaseView create(final Context context) {
            return new SpecialOffersView(context);
        }
    },
    BANK("bank") {
        @Override
        public BaseView create(Context context) {
            return new BankView(context);
        }
    },
    UPGRADES("upgrades") {
        @Override
        public BaseView create(final Context context) {
            return new UpgradesView(context);
        }
    },
    LEADER_BOARD("leaderboards") {
        @Override
        public BaseView create(final Context context) {
            return new LeaderBoardView(context);
        }
    },
    ANNOUNCEMENTS("announcements") {
        @Override
        public BaseView create(final Context context) {
            return new AnnouncementView(context);
        }
    },
    ABOUT("about") {
        @Override
        public BaseView create(final Context context) {
            return new AboutView(context);
        }
    },
    /**
     * No view is built for this screen: create returns null, so a caller must handle that before
     * showing it.
     */
    REGISTER_MIGRATE("register") {
        @Override
        public BaseView create(Context context) {
            return null;
        }
    },
    INVITE_FRIENDS("inviteFriends") {
        @Override
        public BaseView create(Context context) {
            return new InviteFriendsView(context);
        }
    },
    /**
     * Like REGISTER_MIGRATE, create returns null here.
     */
    LIKE_FACEBOOK("likeUs") {
        @Override
        public BaseView create(final Context context) {
            return null;
        }
    };

    /**
     * Set once per constant through the constructor and never changed.
     */
    private final String feedback;

    MainScreen(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Each constant's body overrides this and passes the Context straight to the view's
     * constructor, except the two constants that return null.
     */
    public abstract BaseView create(final Context context);

    /**
     * Returns the key given to the constant, for example "bank" for BANK.
     */
    public String getFeedback() {
        return feedback;
    }
}

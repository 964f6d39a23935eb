/*
 * Hosts the two dashboard pages in a ViewPager with a sliding tab strip, and routes data, progress
 * and errors between a DashboardFragmentPresenter and the page fragments. afterViews builds the
 * adapter, hooks up the tabs and screen tracking, shows progress and asks the presenter for
 * player, promo, reward and tax data. Pages are reached through visitFragment, which applies a
 * Visitor to each AbstractDashboardFragment held by the activity's support FragmentManager. While
 * attached, the view listens on the default EventBus for fragments and network errors, and a
 * tutorial step stored in AppPreferences decides which tutorial card appears.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.Meta;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.DashboardFragmentPresenter;
import com.torrifen.app.misc.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.RetrofitError;

public class DashboardViewPager extends BaseView implements View.OnClickListener {

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.sliding_tab_layout)
    SlidingTabLayout tabLayout;

    /**
     * Creation goes through the protected createPresenter; the casts of presenter to
     * DashboardFragmentPresenter throughout this class depend on it returning that type.
     */
    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    @InjectView(R.id.tutorialButton)
    Button tutorialButton;

    public DashboardViewPager(Context context) {
        this(context, null);
    }

    public DashboardViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentId() {
        return R.layout.view_dashboard_pager;
    }

    private void setupTabLayout() {
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void afterViews() {
        // The context must be an AppCompatActivity, because its support fragment manager owns the
        // page fragments; any other context fails this cast.
        DashBoardPagerAdapter adapter = new DashBoardPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing to be done here
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order of the FRAGMENT constants: 0 is EMPIRE and 1 is
                // SKILLS.
                if (position == 0) {
                    feedback.screen("Dashboard~Empire");    //TODO screen names should be in strings.xml?
                }
                if (position == 1) {
                    feedback.screen("Dashboard~Skills");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to be done here
            }
        });
        // Wired after setAdapter, so the pager handed to the tab strip already has its pages.
        setupTabLayout();

        initProgressBar();
        // Progress is shown on whichever dashboard fragments the fragment manager already holds,
        // before the four presenter requests go out.
        showProgressBar();

        ((DashboardFragmentPresenter) presenter).getCurrentPlayerData(true);
        ((DashboardFragmentPresenter) presenter).getPromoData();
        ((DashboardFragmentPresenter) presenter).getDailyReward();
        ((DashboardFragmentPresenter) presenter).getTaxData();
    }

    /**
     * Shows or hides the content of every dashboard fragment the fragment manager currently holds.
     */
    public void toggleContent(final boolean visible) {
        visitFragment(new Visitor() {
            @Override
            public void visit(AbstractDashboardFragment abstractDashboardFragment) {
                abstractDashboardFragment.setContentVisible(visible);
            }
        });
    }

    public void visitFragment(Visitor visitor) {
        // This lists every fragment of the activity, not only the pager's, so the instanceof test
        // filters out the rest; null entries also fail that test and are skipped.
        final List<Fragment> fragments = ((AppCompatActivity) getContext()).getSupportFragmentManager().getFragments();
        // getFragments can return null when the manager holds none, and then nothing is visited.
        if (fragments != null)
            for (Fragment f : fragments) {
                if (f instanceof AbstractDashboardFragment) {
                    visitor.visit((AbstractDashboardFragment) f);
                }
            }
    }

    public void setTutorialView() {

        Log.d("DASHBOARD", "Tutorial " + AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS));


        // Only steps below 9 show anything. Step 7 shows the coins tip; step 8 shows the closing
        // message and jumps to 100 so it appears once; step 0 shows the card and moves on to 1.
        // Any other step leaves the card as it is.
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) < 9) {

            if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 7) {
                tutorialView.setVisibility(VISIBLE);
                tutorialView.hideUpText();
                tutorialView.setData(Utilities.getString(R.string.tutorial_coins_tip), getString(R.string.tutorial_ok_got_it));
                tutorialView.hideSkip();
            } else if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 8) {
                tutorialView.setVisibility(VISIBLE);
                tutorialView.hideUpText();
                tutorialView.setData(Utilities.getString(R.string.tutorial_end_message), getString(R.string.tutorial_ok_got_it));
                tutorialView.hideSkip();
                tutorialView.setUpTutorialText(Utilities.getString(R.string.tutorial_end_title));
                AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 100);
            } else if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 0) {
                tutorialView.setVisibility(VISIBLE);
                AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 1);
            }
        }
    }

    @Override
    protected void afterPresenter() {
        // Taps on the tutorial button reach the presenter through onClick.
        tutorialButton.setOnClickListener(this);
    }


    protected DashboardFragmentPresenter createPresenter() {
        return new DashboardFragmentPresenter(this);
    }

    @Override
    public void onClick(View view) {
        ((DashboardFragmentPresenter) presenter).buttonClicked(view);
    }

    public void hideTutorial() {
        // The field is null before injection and after the injector's reset, so hiding is skipped
        // then.
        if (tutorialView != null) {
            tutorialView.setVisibility(GONE);
        }
    }

    @Override
    public void showProgressBar() {
        visitFragment(new Visitor() {
            @Override
            public void visit(AbstractDashboardFragment abstractDashboardFragment) {
                abstractDashboardFragment.showProgressBar();
            }
        });
    }

    @Override
    public void hideProgressBar() {
        visitFragment(new Visitor() {
            @Override
            public void visit(AbstractDashboardFragment abstractDashboardFragment) {
                abstractDashboardFragment.hideProgressBar();
            }
        });
    }

    public void enableSwipeRefresh(final boolean enabled) {
        visitFragment(new Visitor() {
            @Override
            public void visit(AbstractDashboardFragment abstractDashboardFragment) {
                abstractDashboardFragment.enableSwipeRefresh(enabled);
            }
        });
    }

    public void updateData(final PlayerInfoModel playerInfo) {
        // Nothing is delivered while the view is detached; the check is repeated inside the
        // visitor, which runs once per fragment.
        if (isNotAttached())
            return;


        visitFragment(new Visitor() {
            @Override
            public void visit(AbstractDashboardFragment abstractDashboardFragment) {
                if (isNotAttached() || abstractDashboardFragment == null)
                    return;

                abstractDashboardFragment.onPlayerInfoLoaded(playerInfo);
            }
        }
        );

        // Past level 2 the tutorial is set to step 10, which is not below 9, so setTutorialView
        // shows nothing afterwards; a level-3 player, for example, no longer sees the card.
        if (playerInfo.getLevel().getCurrentLevel() > 2) {
            AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 10);
            hideTutorial();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a second registration of the same subscriber, so a repeated attach
        // checks first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Any dashboard fragment posted on the bus receives this view's presenter, the same one
     * getItem gives to new pages.
     */
    public void onEvent(AbstractDashboardFragment abstractDashboardFragment) {
        abstractDashboardFragment.setPresenter((DashboardFragmentPresenter) presenter);
    }

    public void onEvent(RetrofitError error) {
        hideProgressBar();
        // Game errors whose meta code has its own dialog stop here; all other errors, including
        // non-game ones, go to the presenter's handleError.
        if (errorsManager.isGameError(error)) {
            if (!handleMetaError((errorsManager.getErrorBody(error)).getMeta())) {
                ((DashboardFragmentPresenter) presenter).handleError(error);
            }
        } else {
            ((DashboardFragmentPresenter) presenter).handleError(error);
        }
    }

    /**
     * Will check if error is ok to be handled and handles it
     *
     * @return true if error is not going to be passed to presenter's handleError() method
     */
    final boolean handleMetaError(Meta meta) {
        // The code must be non-null, as a switch on a null String throws NullPointerException.
        // NOT_ENOUGH_COINS opens the bank dialog and RENT_BOOST_ACTIVE an information dialog, both
        // showing the server message; any other code returns false.
        boolean success = false;
        String code = meta.getLandlordErrorCode();
        String message = meta.getMessage();
        switch (code) {
            case "NOT_ENOUGH_COINS":
                // The bank dialog takes an Activity, so the context is cast here.
                AlertDialogActivity.openBankDialog((Activity) getContext(), getString(R.string.alert_title_ooops), message);
                success = true;
                break;
            case "RENT_BOOST_ACTIVE":
                AlertDialogActivity.showInformDialog(getContext(), getString(R.string.alert_title_ooops), message);
                success = true;
                break;
            default:
                break;
        }
        return success;
    }

    /**
     * Provides one page per FRAGMENT constant; as a state adapter it can destroy and later
     * recreate page fragments, calling getItem again each time.
     */
    class DashBoardPagerAdapter extends FragmentStatePagerAdapter {

        public DashBoardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment from the constant at that index, already carrying
            // the shared presenter.
            return FRAGMENT.values()[position].createFragment((DashboardFragmentPresenter) presenter);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FRAGMENT.values()[position].getTitle(getContext());
        }

        @Override
        public int getCount() {
            return FRAGMENT.values().length;
        }
    }

    /**
     * Constant order fixes the page order and the screen names sent in onPageSelected; getCount
     * turns each constant into a page.
     */
    enum FRAGMENT {
        EMPIRE(R.string.dashboard_tab_empire) {
            @Override
            AbstractDashboardFragment createFragment(DashboardFragmentPresenter presenter) {
                return new DashboardEmpireFragment().setPresenter(presenter);
            }
        },
        SKILLS(R.string.dashboard_tab_skills) {
            @Override
            AbstractDashboardFragment createFragment(DashboardFragmentPresenter presenter) {
                return new DashboardSkillsFragment().setPresenter(presenter);
            }
        };

        private final int title;

        FRAGMENT(@StringRes int title) {
            this.title = title;
        }

        abstract AbstractDashboardFragment createFragment(DashboardFragmentPresenter presenter);

        /**
         * The title is resolved from its string resource through Utilities.getString.
         */
        public CharSequence getTitle(Context context) {
            return Utilities.getString(this.title);
        }
    }

    /**
     * The action visitFragment applies to each dashboard fragment in turn.
     */
    interface Visitor {
        void visit(AbstractDashboardFragment abstractDashboardFragment);
    }
}

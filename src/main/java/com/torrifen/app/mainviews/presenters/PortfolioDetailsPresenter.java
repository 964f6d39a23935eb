/*
 * Handles a tap during the portfolio tutorial, reading the stored tutorial status to choose
 * between leaving this screen and updating the tutorial shown on it.
 */
package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.EventFinishActivity;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.PortfolioDetailsView;

import de.greenrobot.event.EventBus;

public class PortfolioDetailsPresenter extends BasePresenter<PortfolioDetailsView> {

    public PortfolioDetailsPresenter(PortfolioDetailsView view) {
        super(view);
    }

    public boolean tutorialClick() {
        long portfolioTutorialStatus = AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS);

        // Any status other than 6 counts as shown: finish and ShowScreen events are posted without
        // touching the view, so that path works even when detached. Status 6 updates the tutorial
        // only while attached.
        boolean actionPerformed = handleTutorialState(portfolioTutorialStatus != 6);
        return actionPerformed;
    }
    final boolean handleTutorialState(boolean portfolioShown) {
        if(portfolioShown) {
            EventBus.getDefault().post(new EventFinishActivity());
            EventBus.getDefault().post(new ShowScreen(1));
            return true;
        }

        if(isDetached())
            return false;

        if (!view.isBoostRentButtonEnabled())
            view.setTutorialData();
        else
            view.hideTutorial();

        return true;
    }

}

package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.PortfolioItemView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.PortfolioDetailsPresenter;
import com.torrifen.app.misc.Routing;

public class PortfolioDetailsView extends BaseView<PortfolioDetailsPresenter> {

    @InjectView(R.id.property)
    FrameLayout propertyContainer;

    @InjectView(R.id.boost_rent)
    View boostRent;

    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    private PortfolioItemView propertyView;

    private PropertyItem item;

    public PortfolioDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int contentId() {
        return R.layout.view_portfolio_details;
    }

    @Override
    protected PortfolioDetailsPresenter onPresenterCreate() {
        return new PortfolioDetailsPresenter(this);
    }

    @Override
    protected void afterViews() {
        propertyView = new PortfolioItemView(getContext(), true);
        propertyContainer.addView(propertyView);
    }

    public void setData(PropertyItem item) {
        this.item = item;
        propertyView.setData(0, item);
        boostRent.setEnabled(!item.getDetails().isUnderConstruction());

        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) == 4) {
            AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 6);
            tutorialView.setVisibility(VISIBLE);
            tutorialView.setTutorialText(getString(R.string.tutorial_boost_rent));
        }
    }

    public boolean isBoostRentButtonEnabled() {
        return boostRent.isEnabled();
    }

    public void setTutorialData() {
        tutorialView.setVisibility(VISIBLE);
        tutorialView.setTutorialText(getString(R.string.alert_message_paperwork_pending));
    }

    public void hideTutorial() {
        tutorialView.setVisibility(GONE);
    }

    @OnClick(R.id.boost_rent)
    void onBoostRentClicked() {
        AssetTimerModel timerModel = new AssetTimerModel();
        timerModel.setFsVenueId(item.getVenue().getId());
        startForResult(Routing.startAssetsUpgradeActivity(AssetItem.from(item), timerModel, item.getAsset().getUpgradeIds(), getContext()));
    }

    @OnClick(R.id.sell)
    void onSellClicked() {
        startForResult(Routing.startSellPropertyActivity(getContext(), item));
    }

    @OnClick(R.id.shareholders)
    void onShareholdersClicked() {
        getContext().startActivity(Routing.startShareholdersActivity(AssetItem.from(item), getContext()));
    }

    @OnClick(R.id.tutorialButton)
    void onTutorialClicked() {
        presenter.tutorialClick();
    }

    private void startForResult(Intent intent) {
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }
}

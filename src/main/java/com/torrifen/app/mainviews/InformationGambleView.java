package com.torrifen.app.mainviews;

import android.content.Context;

import butterknife.OnClick;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.eventbus.EventGambleActivity;
import com.torrifen.app.mainviews.presenters.BasePresenter;

import de.greenrobot.event.EventBus;

public class InformationGambleView extends BaseView<BasePresenter> implements Runnable{

    private LotteryResult result;

    public InformationGambleView(Context context) {
        super(context);
    }

    public InformationGambleView setResult(LotteryResult result) {
        this.result = result;
        return this;
    }

    @Override
    protected int contentId() {
        return R.layout.view_gamble_information;
    }

    @OnClick(R.id.gamble_button)
    public void onGambleButtonClick() {
        showActionProgressBar();
        EventBus.getDefault().post(new EventGambleActivity(result));
        postDelayed(this, 400);
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        hideActionProgressBar();
    }

    @Override
    public void run() {
        hideActionProgressBar();
    }
}

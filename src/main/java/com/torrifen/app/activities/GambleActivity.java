package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.backend.models.helpermodels.CoinsGambleItem;
import com.torrifen.app.eventbus.EventFinishActivityGamble;
import com.torrifen.app.eventbus.EventGambleActivity;
import com.torrifen.app.eventbus.EventShowViewGambleActivity;
import com.torrifen.app.mainviews.FailCoinGambleView;
import com.torrifen.app.mainviews.GainedCoinsGambleView;
import com.torrifen.app.mainviews.InformationGambleView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GambleActivity extends AbstractLandlordActivity {

    @InjectView(R.id.content)
    FrameLayout content;

    private boolean isWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamble);
        ButterKnife.inject(this);

        final LotteryResult result = new Gson().fromJson(getIntent().getStringExtra(Routing.LOTTERY_ID), LotteryResult.class);
        showView(new InformationGambleView(this).setResult(result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void showView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void onEvent(EventGambleActivity event) {
        startupApi.getCoinsGamble(new Callback<BaseResponse<CoinsGambleItem>>() {
            @Override
            public void success(BaseResponse<CoinsGambleItem> baseResponse, Response response) {
                final long amount = baseResponse.getResponse().getAmount();
                if (amount > 0) {
                    EventBus.getDefault().post(new EventShowViewGambleActivity(EventShowViewGambleActivity.GAINED_COINS_VIEW,
                            Utilities.getString(R.string.gamble_gained_coins, Utilities.getStringNumber(amount))));
                } else {
                    EventBus.getDefault().post(new EventShowViewGambleActivity(EventShowViewGambleActivity.FAIL_VIEW,
                            Utilities.getString(R.string.gamble_no_coins)));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing()) {
                    errorsManager.handleError(GambleActivity.this, error);
                }
            }
        });
    }

    public void onEvent(EventShowViewGambleActivity event) {
        isWin = event.getViewId() == EventShowViewGambleActivity.GAINED_COINS_VIEW;
        final FailCoinGambleView view = isWin ? new GainedCoinsGambleView(this) : new FailCoinGambleView(this);
        view.setMessage(event.getContent());
        showView(view);
    }

    public void onEvent(EventFinishActivityGamble event) {
        setResult(RESULT_OK, new Intent().putExtra("isWin", isWin));
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "Gamble";
    }
}

package com.torrifen.app.activities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.DailyReward;
import com.torrifen.app.mainviews.DailyRewardView;
import com.torrifen.app.misc.Routing;

public class DailyRewardActivity extends AbstractLandlordActivity {

    @InjectView(R.id.daily_reward_view)
    DailyRewardView dailyRewardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);
        ButterKnife.inject(this);

        final String reward = getIntent().getStringExtra(Routing.DAILY_REWARD);
        if (reward == null) {
            finish();
        } else {
            dailyRewardView.init(new Gson().fromJson(reward, DailyReward.class));
        }
    }

    @Override
    protected String getFeedbackName() {
        return "DailyReward";
    }
}

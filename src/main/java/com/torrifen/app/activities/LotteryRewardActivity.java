/*
 * Shows the lottery reward layout for a reward passed as a JSON string in the "lotteryReward"
 * extra and decodes that string with Gson. The activity closes itself at once when there are no
 * extras or that extra is absent.
 */
package com.torrifen.app.activities;

import android.os.Bundle;

import com.google.gson.Gson;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.LotteryReward;

public class LotteryRewardActivity extends BaseActivity {

    @Override
    protected int layout() {
        return R.layout.activity_lottery_reward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without the return, getString would run on a null bundle after finish.
        if (extras == null) {
            finish();
            return;
        }

        String serializedReward = extras.getString("lotteryReward");
        if (null == serializedReward) {
            finish();
        }
        else {
            LotteryReward lotteryReward = new Gson().fromJson(serializedReward, LotteryReward.class);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String getFeedbackName() {
        return "LotteryReward";
    }

    @Override
    public void finish() {
        super.finish();
    }
}

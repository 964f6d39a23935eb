/*
 * Wrapper holding one DailyReward, which may be null.
 */
package com.torrifen.app.backend.models.helpermodels;

public class DailyRewardModel extends BaseModel {

    private DailyReward dailyReward;

    public DailyReward getDailyReward() { return dailyReward; }
}

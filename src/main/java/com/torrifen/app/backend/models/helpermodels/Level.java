package com.torrifen.app.backend.models.helpermodels;

public class Level extends BaseModel {

    /**
     * Client model resource for level and level progress
     * Properties available:
     * currentLevel - int : Player’s current level.
     * nextThreshold - long : threshold for the next level.
     * estDaysToThreshold - long : estimated number of days to reach next threshold.
     * moneyLimit - long : Max coins allowed in player’s bank.
     */

    private int currentLevel;
    private long nextThreshold;
    private long estDaysToThreshold;
    private long moneyLimit;
    private long levelBonus;

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * These getters are final, so subclasses cannot override them; levelBonus is not in the field
     * list above and reads 0 when unset.
     */
    public final long getNextThreshold() {
        return nextThreshold;
    }

    public final long getEstDaysToThreshold() {
        return estDaysToThreshold;
    }

    public final long getMoneyLimit() {
        return moneyLimit;
    }

    public final long getLevelBonus() {
        return levelBonus;
    }
}

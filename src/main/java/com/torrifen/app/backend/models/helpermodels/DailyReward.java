/*
 * Daily reward state: ids, amount, current day, a week of per-day flags and the reward list.
 * getStreak counts the run of true flags ending at the current day and falls back to 1 whenever
 * that cannot be worked out.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.List;

public class DailyReward extends BaseModel {

    private String id;
    private String universe;
    private String type;
    private String created;
    private String accountId;
    private int amount;
    private int day;
    private int streak;
    private List<Boolean> week;
    private List<Rewards> rewards;

    public DailyReward() { }

    public String getId() {
        return safe(id);
    }

    public String getUniverse() {
        return safe(universe);
    }

    public String getType() {
        return safe(type);
    }

    public String getAccountId() {
        return safe(accountId);
    }

    public String getCreated() {
        return safe(created);
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Maps null to "" for the id-style getters above.
     */
    public static String safe(String string) {
        return string == null ? "" : string;
    }

    public int getDay() { return day; }

    /**
     * Returned as stored, which may be null.
     */
    public List<Rewards> getRewards() { return rewards; }

    /**
     * Computed from week and day instead of from the streak field. Returns 1 when week is null or
     * empty, when day is 0 or less, or when the first flag checked is false.
     */
    public int getStreak() {
        if (week == null || week.size() == 0) {
            return 1;
        }

        try {
            int streak = 0;
            // Walks backward from index day - 1 and stops at the first false. For example, week
            // [true, false, true, true] with day 4 checks indexes 3 and 2, then stops at 1, giving
            // 2. A null flag throws NullPointerException when unboxed, and that is not caught.
            for (int pos = day - 1; pos >= 0; pos--) {
                if (!week.get(pos)) {
                    break;
                }
                streak++;
            }
            return streak > 0 ? streak : 1;
        } catch (IndexOutOfBoundsException e) {
            return 1;
        }
    }

    public List<Boolean> getWeek() {
        return week;
    }
}

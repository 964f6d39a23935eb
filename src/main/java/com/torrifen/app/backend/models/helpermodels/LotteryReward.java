package com.torrifen.app.backend.models.helpermodels;

public class LotteryReward extends BaseModel {
    private String id;
    private String type;
    private String universe;
    private String accountId;
    private int amount;
    private String created;

    /**
     * @return The id
     */
    public String getId() {
        return safe(id);
    }

    /**
     * @return The universe
     */
    public String getUniverse() {
        return safe(universe);
    }

    /**
     * @return The type
     */
    public String getType() {
        return safe(type);
    }

    /**
     * @return The accountId
     */
    public String getAccountId() {
        return safe(accountId);
    }

    /**
     * @return The created
     */
    public String getCreated() {
        return safe(created);
    }

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * Maps null to "" and leaves any other string, including an empty one, unchanged.
     */
    public static String safe(String string) {
        return string == null ? "" : string;
    }

    /**
     * @return True if this player won anything or false if this user has merely played without getting any amount
     */
    public boolean isWin() {
        // Zero or a negative amount both count as no win; for example 0 returns false and 5
        // returns true.
        return amount > 0;
    }

}

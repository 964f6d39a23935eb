/*
 * One competitor in a ranking: player id, name, photo and balance. The string getters pass through
 * Utilities.safe.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class ContestantItem extends BaseModel {

    private String playerId;

    private String name;

    private String photo;

    private BalanceItem balance;

    public ContestantItem() {
    }

    public String getPlayerId() {
        return Utilities.safe(playerId);
    }

    /**
     * A missing balance gives a new BalanceItem with all-zero numbers each call, not stored.
     */
    public BalanceItem getBalance() {
        return balance != null ? balance : new BalanceItem();
    }

    public String getName() {
        return Utilities.safe(name);
    }

    public String getPhoto() {
        return Utilities.safe(photo);
    }
}

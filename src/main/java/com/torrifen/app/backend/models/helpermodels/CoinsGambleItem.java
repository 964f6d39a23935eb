/*
 * Outcome of a coin gamble: kind, amount, outcome text and an attached LotteryResult.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.LotteryResult;

public class CoinsGambleItem {

    private String kind;
    private long amount;
    private String outcome;
    private LotteryResult lotteryResult;

    public CoinsGambleItem() {
    }

    public String getKind() {
        return Utilities.safe(kind);
    }

    public long getAmount() {
        return amount;
    }

    public String getOutcome() {
        return Utilities.safe(outcome);
    }

    /**
     * A missing LotteryResult is created and stored on first call, so repeated calls return the
     * same object.
     */
    public LotteryResult getLotteryResult() {
        return lotteryResult == null ? lotteryResult = new LotteryResult() : lotteryResult;
    }

}

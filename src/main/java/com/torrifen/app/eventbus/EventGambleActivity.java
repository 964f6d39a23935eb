/*
 * Event delivering one LotteryResult, fixed at construction. It is null if null was passed in.
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.LotteryResult;

public class EventGambleActivity {
    private final LotteryResult result;

    public EventGambleActivity(LotteryResult result) {
        this.result = result;
    }

    public final LotteryResult getResult() {
        return result;
    }
}

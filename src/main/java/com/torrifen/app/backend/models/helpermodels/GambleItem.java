/*
 * Read-only bundle of session and server settings for a player, including a lottery result and an
 * optional important message. The appsee key and session id getters pass " - " to Utilities.safe.
 * The server upgrade message, lottery result and important message are returned as stored and can
 * be null. Apart from a package-private setter for the important message, the class exposes only
 * getters.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.LotteryResult;

public class GambleItem {
    private boolean hasSpent;
    private String appseeKey;
    private String sessionId;
    private boolean tutorialComplete;
    private long competitionRequests;
    private long assetsLimit;
    private long bankBonus;
    private long offers;
    private long upgradesVersion;
    private float serverVersion;
    private String serverUpgradeMessage;
    private long categoriesVersion;
    private LotteryResult lotteryResult;
    private ImportantMessage importantMessage;

    public boolean isHasSpent() {
        return hasSpent;
    }

    public String getAppseeKey() {
        return Utilities.safe(appseeKey, " - ");
    }

    public String getSessionId() {
        return Utilities.safe(sessionId, " - ");
    }

    public boolean isTutorialComplete() {
        return tutorialComplete;
    }

    public long getCompetitionRequests() {
        return competitionRequests;
    }

    public long getAssetsLimit() {
        return assetsLimit;
    }

    public long getBankBonus() {
        return bankBonus;
    }

    public long getOffers() {
        return offers;
    }

    public long getUpgradesVersion() {
        return upgradesVersion;
    }

    public float getServerVersion() {
        return serverVersion;
    }

    public String getServerUpgradeMessage() {
        return serverUpgradeMessage;
    }

    public long getCategoriesVersion() {
        return categoriesVersion;
    }


    public LotteryResult getLotteryResult() {
        return lotteryResult;
    }

    public ImportantMessage getImportantMessage() {
        return importantMessage;
    }

    /**
     * Package-private and final, so only classes in this package can attach a message; it replaces
     * any existing one, and passing null clears it.
     */
    final void setImportantMessage(final ImportantMessage importantMessage) {
        this.importantMessage = importantMessage;
    }

}

/*
 * Holds a player's profile values as a read-only model with no setters. Each accessor returns its
 * field, but the list, skills and rent boost accessors return fresh empty objects when the field
 * is null. Most text fields go through Utilities.safe with a fallback argument, so callers rarely
 * need their own null checks.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class Details extends BaseModel {
    private int assetsLimit;
    private long lastLogin;
    private String photo;
    private List<String> deviceTokens;
    private String email;
    private boolean canGamble;
    private String referralCode;
    private String lastName;
    private String firstName;
    private long experience;
    private boolean tutorialCompleted;
    private String id;
    private String currency;
    private Skills skills;
    private long lastCoins;
    private long joined;
    private String fsUserId;
    private boolean lastSeenCardNumber;
    private String lang;

    private boolean excludedFromLeaderboard;

    private Object rentBoostExpiry;

    private boolean showAds;

    public int getAssetsLimit() {
        return assetsLimit;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public List<String> getDeviceTokens() {
        // A null list gives a new ArrayList on each call, so items added to that result are not
        // kept; a non-null list is returned itself, so changes to it reach this model.
        return deviceTokens == null ? new ArrayList<String>() : deviceTokens;
    }

    public String getPhoto() {
        // Unlike the other text getters here, this one uses the one-argument form of
        // Utilities.safe.
        return Utilities.safe(photo);
    }

    public String getEmail() {
        return Utilities.safe(email, "");
    }

    public boolean isCanGamble() {
        return canGamble;
    }

    public String getReferralCode() {
        return Utilities.safe(referralCode, "");
    }

    public String getLastName() {
        return Utilities.safe(lastName, "");
    }

    public String getFirstName() {
        return Utilities.safe(firstName, "");
    }

    public long getExperience() {
        return experience;
    }

    public boolean isTutorialCompleted() {
        return tutorialCompleted;
    }

    public String getId() {
        return Utilities.safe(id, "");
    }

    public String getCurrency() {
        return Utilities.safe(currency, "");
    }

    public Skills getSkills() {
        return skills == null ? new Skills() : skills;
    }

    public long getLastCoins() {
        return lastCoins;
    }

    public String getFsUserId() {
        return Utilities.safe(fsUserId, "");
    }

    public long getJoined() {
        return joined;
    }

    public boolean isLastSeenCardNumber() {
        return lastSeenCardNumber;
    }

    public Object getRentBoostExpiry() {
        if(rentBoostExpiry == null){
            // A null expiry gives a new plain Object on every call, so callers get a non-null
            // value but two calls never return the same instance.
            return new Object();
        }
        return rentBoostExpiry;
    }

    public boolean isExcludedFromLeaderboard() {
        return excludedFromLeaderboard;
    }

    public String getLang() {
        // Returned as stored, so this can be null.
        return lang;
    }

    public boolean isShowAds() {
        return showAds;
    }
}

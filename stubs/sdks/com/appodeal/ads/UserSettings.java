// Stand-in for the Appodeal SDK's UserSettings (not served by any registry): keeps the user id the app sets.
package com.appodeal.ads;

public class UserSettings {
    private String userId;

    public UserSettings setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}

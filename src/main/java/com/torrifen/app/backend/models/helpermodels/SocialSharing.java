/*
 * Carries content for sharing: subject and text in Res and Default forms, plus image, url and a
 * reward. Each string is read through Utilities.safe with an empty-string fallback.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

public class SocialSharing {
    private String subjectRes;
    private String subjectDefault;
    private String textRes;
    private String textDefault;
    private String image;
    private String url;

    /**
     * Boxed, so an absent reward stays null. getReward returns it as is, so callers must handle
     * null.
     */
    private Long reward;

    public String getSubjectRes() {
        return Utilities.safe(subjectRes, "");
    }

    public String getSubjectDefault() {
        return Utilities.safe(subjectDefault, "");
    }

    public String getTextRes() {
        return Utilities.safe(textRes, "");
    }

    public String getTextDefault() {
        return Utilities.safe(textDefault, "");
    }

    public String getImage() {
        return Utilities.safe(image, "");
    }

    public String getUrl() {
        return Utilities.safe(url, "");
    }

    public Long getReward() {
        return reward;
    }
}

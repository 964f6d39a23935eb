/*
 * Configuration holder exposing only the social-sharing settings; the getter may return null.
 */
package com.torrifen.app.backend.models.helpermodels;

public class Config {
	public SocialSharing socialSharing;

    public SocialSharing getSocialSharing() {
        return socialSharing;
    }
}

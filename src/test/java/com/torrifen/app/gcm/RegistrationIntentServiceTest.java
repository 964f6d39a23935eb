package com.torrifen.app.gcm;

import android.content.Intent;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.enums.PrefsKeys;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegistrationIntentServiceTest extends AppTest {

    private void runService() {
        Robolectric.buildIntentService(RegistrationIntentService.class, new Intent()).create().handleIntent();
    }

    /** The token is kept and posted; a failed post leaves it unconfirmed, and the next start posts the same token. */
    @Test
    public void postsTheTokenUntilTheServerConfirmsIt() {
        signIn();
        server.on("POST", "/trumpet/gcm/register", 500, "{}");
        runService();
        final String token = AppPreferences.getString(PrefsKeys.GCM_REGISTRATION_ID);
        assertEquals("{\"token\":\"" + token + "\"}", request("POST", "/trumpet/gcm/register").body);

        server.reset();
        runService();
        waitFor(() -> AppPreferences.getBoolean(PrefsKeys.GCM_REGISTRATION_CONFIRMED));
        assertEquals("{\"token\":\"" + token + "\"}", request("POST", "/trumpet/gcm/register").body);
        assertTrue(token.length() > 0);
    }
}

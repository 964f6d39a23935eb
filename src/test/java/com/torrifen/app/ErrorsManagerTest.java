package com.torrifen.app;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** What the player is told when the server fails the dashboard's player request (and no backup exists). */
public class ErrorsManagerTest extends AppTest {

    private String errorShownFor(int status, String body) {
        server.on("GET", "/trumpet/players/self", status, body);
        final MainActivity main = start(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ooops!", dialog.getTitleView().getText().toString());
        controller(main).close();
        ShadowDialog.reset();
        return dialog.getContentView().getText().toString();
    }

    @Test
    public void gameErrorShowsTheServersMessage() {
        signIn();
        assertEquals("Your account is suspended", errorShownFor(403,
                "{\"meta\": {\"code\": 403, \"landlordErrorCode\": \"ACCOUNT_SUSPENDED\", \"message\": \"Your account is suspended\"}}"));
    }

    /** An error page, or an error body without a game error code, is no game error. */
    @Test
    public void otherServerErrorsShowTheUnexpectedErrorMessage() {
        signIn();
        final String unexpected = "An unexpected error occurred. Please try again.";
        assertEquals(unexpected, errorShownFor(502, "<html><body>Bad gateway</body></html>"));
        assertEquals(unexpected, errorShownFor(404, "{\"meta\": {\"code\": 404, \"message\": \"No such player\"}}"));
    }
}

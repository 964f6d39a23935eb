package com.torrifen.app.mainviews;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsViewTest extends AppTest {

    @Test
    public void sharesTheConfiguredInvitationThroughAnInstalledMessenger() {
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);

        MainActivity main = startMainScreen();
        openFromDrawer(main, MainScreen.INVITE_FRIENDS);
        request("GET", "/config/trumpet/android/navigation.json");
        TextView description = main.findViewById(R.id.description);
        waitFor(() -> description.getText().toString().equals("Invite your friends and both of you get a reward of 500!"));

        TableLayout apps = main.findViewById(R.id.table_layout);
        ((TableRow) apps.getChildAt(0)).getChildAt(0).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Play Trumpet with me", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Join me on Trumpet and we both get 500 coins: https://trumpet.game.example/invite/player-1",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.AddFriendsActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.misc.Routing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddFriendsViewTest extends AppTest {

    @Test
    public void searchesAPlayerAndAddsHimAsFriend() {
        MainActivity main = startMainScreen();
        openFromDrawer(main, MainScreen.LEADER_BOARD);
        main.findViewById(R.id.add_friend).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        AddFriendsActivity add = start(AddFriendsActivity.class, started.intent);

        search(add, "Sam");
        assertEquals("{\"name\":\"Sam\"}", request("POST", "/trumpet/competitors/search").body);
        RecyclerView found = add.findViewById(R.id.recycler);
        waitFor(() -> found.getChildCount() == 2);
        assertEquals(List.of("Sam Searched", "Sue Samson"), rowTexts(found, R.id.name));
        found.getChildAt(1).findViewById(R.id.add_friend).performClick();
        request("GET", "/trumpet/competitors/add/player-72");
        waitFor(() -> add.getString(R.string.alert_message_friend_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        server.requests.clear();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        request("GET", "/trumpet/competitors/competition");
    }

    @Test
    public void emptyNameIsNotSearched() {
        signIn();
        AddFriendsActivity add = start(AddFriendsActivity.class, Routing.startAddFriendsActivity(RuntimeEnvironment.getApplication()));
        EditText field = search(add, "");
        assertEquals(add.getString(R.string.alert_search_terms_too_short), field.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("POST", "/trumpet/competitors/search"));
    }

    /** Types the name and presses the keyboard's search key. */
    private static EditText search(Activity activity, String name) {
        EditText field = activity.findViewById(R.id.buyvenues_search_text);
        field.setText(name);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return field;
    }
}

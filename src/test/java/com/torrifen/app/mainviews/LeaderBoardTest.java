package com.torrifen.app.mainviews;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.PlayersPortfolioActivity;
import com.torrifen.app.adapters.LeaderBoardPagerAdapter;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.FriendEvent;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaderBoardTest extends AppTest {

    private static final String FRIENDS = "{\"meta\": {\"code\": 200}, \"response\": {\"ranking\": [%s]}}";
    private static final String FRIEND = "{\"rank\": %d, \"contestant\": {\"playerId\": \"%s\", \"name\": \"%s\"}}";

    private MainActivity main;
    private ViewPager pager;

    @After
    public void removeFriendEvent() {
        EventBus.getDefault().removeStickyEvent(FriendEvent.class);
    }

    @Test
    public void eachTabShowsItsRanking() {
        openLeaderBoard();
        assertEquals(List.of("Fay Friend", "Me Myself"), names(0));
        assertTrue(ShadowToast.showedToast("To remove a friend, open their portfolio and choose Remove friend in its menu"));
        assertEquals(Set.of("player-1", "player-31"), AppPreferences.getStrings(PrefsKeys.FRIENDS));
        assertEquals(List.of("Lena Nearby", "Lou Local"), names(1));
        assertEquals(List.of("Nat National"), names(2));
        assertEquals(List.of("Walt World"), names(3));
    }

    @Test
    public void playerSeenFromTheBoardIsAddedThenRemovedAsFriend() {
        openLeaderBoard();
        RankingsAbstractView local = page(1);
        names(1);
        local.recycler.getChildAt(1).findViewById(R.id.user).performClick();
        PlayersPortfolioActivity portfolio = start(PlayersPortfolioActivity.class, shadowOf(main).getNextStartedActivity());
        request("GET", "/trumpet/players/player-41/portfolio");
        RecyclerView properties = portfolio.findViewById(R.id.recycler);
        waitFor(() -> properties.getChildCount() == 1);
        assertTrue(texts(properties).contains("Lou's Deli"));
        Menu menu = ((Toolbar) portfolio.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> menu.findItem(R.id.add_friend) != null);
        assertFalse(menu.findItem(R.id.remove_friend).isVisible());

        server.on("GET", "/trumpet/competitors/competition", 200, String.format(FRIENDS,
                String.format(FRIEND, 1, "player-1", "Me Myself") + "," + String.format(FRIEND, 2, "player-41", "Lou Local")));
        shadowOf(portfolio).clickMenuItem(R.id.add_friend);
        request("GET", "/trumpet/competitors/add/player-41");
        waitFor(() -> AppPreferences.getStrings(PrefsKeys.FRIENDS).contains("player-41"));
        waitFor(() -> menu.findItem(R.id.remove_friend).isVisible());

        server.on("GET", "/trumpet/competitors/competition", 200, String.format(FRIENDS, String.format(FRIEND, 1, "player-1", "Me Myself")));
        shadowOf(portfolio).clickMenuItem(R.id.remove_friend);
        request("GET", "/trumpet/competitors/remove/player-41");
        waitFor(() -> AppPreferences.getStrings(PrefsKeys.FRIENDS).equals(Set.of("player-1")));
        waitFor(() -> menu.findItem(R.id.add_friend).isVisible());
    }

    private void openLeaderBoard() {
        main = startMainScreen();
        openFromDrawer(main, MainScreen.LEADER_BOARD);
        pager = main.findViewById(R.id.category_view_pager);
    }

    private RankingsAbstractView page(int index) {
        return (RankingsAbstractView) ((LeaderBoardPagerAdapter) pager.getAdapter()).getCurrentItem(index);
    }

    /** Clicks the tab; returns the players' names that its page shows. */
    private List<String> names(int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        RecyclerView recycler = page(tab).recycler;
        waitFor(() -> recycler.getChildCount() > 0 && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return rowTexts(recycler, R.id.user_name);
    }
}

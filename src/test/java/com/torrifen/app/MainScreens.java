package com.torrifen.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.stubs.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** Tests' helper: the main activity of a signed-in player, once started up, and its screens opened from the drawer. */
public final class MainScreens {

    private MainScreens() {
    }

    /** Starts the main activity and waits until its start-up requests are answered and the dashboard is shown. */
    public static ActivityController<MainActivity> start(GameServer server) {
        allowClicks();
        AppTest.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.waitFor(() -> server.last("GET", "/trumpet/info/specialoffers") != null);
        return main;
    }

    /** ButterKnife lets one click through per main-looper turn; a turn dropped at the end of an earlier test blocks all. */
    public static void allowClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks the screen's item in the drawer. */
    public static void open(MainActivity activity, MainScreen screen) {
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            final int position = i;
            drawer.scrollToPosition(position);
            AppTest.waitFor(() -> drawer.findViewHolderForAdapterPosition(position) != null);
            View item = drawer.findViewHolderForAdapterPosition(position).itemView;
            if (item.getTag(R.string.item_tag) == screen) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(screen + " is not in the drawer");
    }
}

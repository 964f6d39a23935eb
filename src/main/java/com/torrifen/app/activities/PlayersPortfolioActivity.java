package com.torrifen.app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.eventbus.FriendEvent;
import com.torrifen.app.mainviews.abstract_views_impls.PlayersPortfolioView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

public class PlayersPortfolioActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    PlayersPortfolioView view;

    private String playerId;
    private String playerName;
    private boolean friend;

    @Override
    protected int layout() {
        return R.layout.activity_players_portfolio;
    }

    @Override
    protected String toolbarTitle() {
        return getIntent().getStringExtra(Routing.PLAYER_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerId = getIntent().getStringExtra(Routing.ARG_PLAYER_ID);
        playerName = getIntent().getStringExtra(Routing.PLAYER_NAME);
        friend = getIntent().getBooleanExtra(Routing.ARG_IS_FRIEND, false);
        view.setPlayerId(playerId, playerName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEvent(FriendEvent event) {
        friend = event.isFriend();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_players_portfolio, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.add_friend).setVisible(!friend);
        menu.findItem(R.id.remove_friend).setVisible(friend);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_friend:
                view.addFriend(playerId, playerName);
                return true;
            case R.id.remove_friend:
                view.removeFriend(playerId, playerName);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getFeedbackName() {
        return "PlayersPortfolio";
    }
}

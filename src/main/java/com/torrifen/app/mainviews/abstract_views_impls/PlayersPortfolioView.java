/*
 * Portfolio of another player: setPlayerId stores the id, sets the empty message with the player's
 * name and triggers the load, while loading, pull-to-refresh and friend changes all go through the
 * PortfolioPresenter for that id. The map button opens the map for this player's portfolio instead
 * of the user's own.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.PortfolioItemView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.mainviews.presenters.PortfolioPresenter;
import com.torrifen.app.misc.Routing;

public class PlayersPortfolioView extends PortfolioAbstractView {
    private String playerId;

    public PlayersPortfolioView(Context context) {
        this(context, null);
    }

    public PlayersPortfolioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayersPortfolioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void createAdapter() {
        adapter = new BaseRecycleAdapter<PropertyItem>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                return new PortfolioItemView(getContext());
            }
        };
    }

    /**
     * afterViews already called loadPortfolio, possibly before any id was set, so the load is
     * repeated here with the stored id.
     */
    public void setPlayerId(String playerId, String name) {
        this.playerId = playerId;
        setEmptyText(getString(R.string.message_portfolio_other_no_venues, name));
        loadPortfolio();
    }

    private void setEmptyText(String message) {
        emptyView.setText(message);
    }

    @Override
    public boolean loadPortfolio() {
        // Short-circuits: the presenter is asked only when Utilities.isEmpty reports an id;
        // otherwise false is returned with no request.
        return !Utilities.isEmpty(playerId) && ((PortfolioPresenter) presenter).getPlayersPortfolio(playerId);
    }

    @Override
    public void refreshApiData() {
        ((PortfolioPresenter) presenter).refreshPlayerPortfolio(playerId);
    }

    @Override
    public void onRefresh() {
        refreshApiData();
    }

    /**
     * Both friend actions pass the ids straight through to the presenter.
     */
    public void addFriend(final String id, final String ownerId) {
        ((PortfolioPresenter) presenter).addFriend(id, ownerId);
    }

    public void removeFriend(final String id, final String ownerId) {
        ((PortfolioPresenter) presenter).removeFriend(id, ownerId);
    }

    /**
     * Overrides the map click the injector wires up, passing OTHER_PORTFOLIO and this player's id;
     * ignored outside an Activity context.
     */
    @Override
    public void mapClick() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivity(Routing.startMapActivity(context,
                    getString(R.string.menu_portfolio), MapType.OTHER_PORTFOLIO, playerId));
        }
    }
}

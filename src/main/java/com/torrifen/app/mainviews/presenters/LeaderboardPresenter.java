/*
 * Opens another player's portfolio screen from the leaderboard and records the action in
 * analytics.
 */
package com.torrifen.app.mainviews.presenters;

import android.content.Context;
import android.content.Intent;

import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.misc.Routing;

/**
 * Presenter for Leaderboard view
 */
public class LeaderboardPresenter extends BasePresenter<LeaderBoardView> {

	public LeaderboardPresenter(final LeaderBoardView view) {
		super(view);
	}

	/**
	 * Builds the intent through Routing and starts it with the view's context, then returns that
	 * same intent.
	 */
	public Intent seeFriendsPortfolio(String playerId, String playerName, Boolean isFriend) {
		analytics.action("friend", "see");
		Context context = view.getContext();
		Intent intent = Routing.startPlayersPortfolioActivity(context, playerId, playerName, isFriend);
		context.startActivity(intent);
		return intent;
	}
}

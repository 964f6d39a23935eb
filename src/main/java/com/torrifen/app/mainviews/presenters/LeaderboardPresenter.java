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

	public Intent seeFriendsPortfolio(String leaderboardID, String leaderboardName, Boolean isFacebookLoggedIn) {
		analytics.action("friend", "see");
		Context context = view.getContext();
		Intent intent = Routing.startPlayersPortfolioActivity(context, leaderboardID, leaderboardName, isFacebookLoggedIn);
		context.startActivity(intent);
		return intent;
	}
}

/*
 * Wraps the leaderboard service for fetching, searching, adding and removing competitors.
 * getCompetitors unwraps the BaseResponse and sorts the ranking before the caller sees it. For the
 * friends board it also renumbers ranks and saves the friends' player ids in AppPreferences. The
 * other methods pass their arguments and callback through unchanged.
 */
package com.torrifen.app.backend.retrofit.apis;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.backend.retrofit.services.LeaderBoardService;
import com.torrifen.app.enums.PlayersBoard;
import com.torrifen.app.enums.PrefsKeys;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeaderBoardApi extends BaseApi {
	private final LeaderBoardService service;

	LeaderBoardApi() {
		service = restAdapter.create(LeaderBoardService.class);
	}

	public void getCompetitors(final PlayersBoard playersBoard, @NonNull final Callback<CompetitionModel> callback) {
		service.getCompetitors(playersBoard.getApi(), new Callback<BaseResponse<CompetitionModel>>() {
			@Override
			public void success(BaseResponse<CompetitionModel> baseResponse, Response response) {
				CompetitionModel model = baseResponse.getResponse();
				List<RankingItem> ranking = model.getRanking();
				// Collections.sort reorders the list in place, so the model handed to the callback
				// carries the sorted ranking.
				Collections.sort(ranking, RankingItem.rankComparator);
				if (playersBoard == PlayersBoard.FRIENDS) {
					// Store the friends' player ids and renumber their ranks
					Set<String> friendIds = new HashSet<>(ranking.size());
					// Ranks follow the sorted order rather than the server's values: three friends
					// sorted as A, B, C get ranks 1, 2, 3.
					int position = 1;
					for (RankingItem item : ranking) {
						String playerId = item.getContestant().getPlayerId();
						// A duplicate player id is kept only once in the set, but its item still
						// takes its own position.
						friendIds.add(playerId);
						item.setRank(position++);
					}
					// Each friends fetch replaces the stored id set; other boards leave it
					// untouched.
					AppPreferences.putStrings(PrefsKeys.FRIENDS, friendIds);
				}
				callback.success(model, response);
			}

			@Override
			public void failure(RetrofitError error) {
				callback.failure(error);
			}
		});
	}

	public void searchCompetitors(String userName, Callback<BaseResponse<List<Details>>> callback) {
		// The search name is sent as a JSON body of the form {"name": userName}.
		JsonObject request = new JsonObject();
		request.addProperty("name", userName);
		service.searchCompetitors(request, callback);
	}

	public void addCompetitors(String friendId, Callback<Details> callback) {
		service.addCompetitors(friendId, callback);
	}

	public void removeFriend(String playerId, Callback<Object> callback) {
		service.removeFriend(playerId, callback);
	}

}

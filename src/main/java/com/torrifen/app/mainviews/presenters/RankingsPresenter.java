package com.torrifen.app.mainviews.presenters;

import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.enums.PlayersBoard;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RankingsPresenter extends BasePresenter<RankingsAbstractView> {

    public RankingsPresenter(RankingsAbstractView view) {
        super(view);
    }

    public boolean getCompetitors(PlayersBoard playersBoard) {
        if (isDetached()) {
            return false;
        }

        view.toggleProgressBar(true);
        fetchCompetitors(playersBoard);
        return true;
    }

    public void loadData(PlayersBoard playersBoard) {
        getCompetitors(playersBoard);
    }

    public void refreshCompetitors(PlayersBoard playersBoard) {
        fetchCompetitors(playersBoard);
    }

    private void fetchCompetitors(PlayersBoard playersBoard) {
        leaderBoardApi.getCompetitors(playersBoard, new Callback<CompetitionModel>() {
            @Override
            public void success(CompetitionModel competitionModel, Response response) {
                if (isDetached()) {
                    return;
                }
                view.toggleProgressBar(false);
                view.toggleRefreshing(false);
                view.updateAdapter(competitionModel);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (isDetached()) {
                    return;
                }
                view.toggleProgressBar(false);
                view.toggleRefreshing(false);
                handleError(retrofitError);
            }
        });
    }
}

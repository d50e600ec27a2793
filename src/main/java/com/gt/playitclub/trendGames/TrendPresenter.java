package com.gt.playitclub.trendGames;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.remote.ApiInterface;
import com.gt.playitclub.data.remote.RetrofitClient;

import java.util.List;

/**
 * Passes trend-games loads to GameListInteractor under the "trend_games" category. As the
 * listener, it maps the interactor's start, success and failure callbacks onto the view's progress
 * bar and list.
 */
public class TrendPresenter implements TrendMVP.Presenter, GameListInteractor.OnGetGamesListListener {

    private static String TAG = TrendPresenter.class.getName();

    TrendMVP.View mView;
    private final ApiInterface apiService;
    private GameListInteractor interactor;

    TrendPresenter(TrendMVP.View view, GameListInteractor interactor) {
        this.mView = view;
        apiService = RetrofitClient.getClient();
        this.interactor = interactor;

    }

    @Override
    public void getGamesListResponse(String gameType) {
    }

    @Override
    public void onStartGettingData() {
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> gameList) {
        // The bar goes first, so the recycler is already visible when its adapter is set.
        mView.hideProgressBar();
        mView.fillRecyclerWithList(gameList);
    }

    @Override
    public void onGetGamesListFailed() {
        // Failure hides the bar and keeps the current list; nothing on screen reports the error.
        mView.hideProgressBar();
    }

    @Override
    public void getGamesListFromRoom(String gameType) {
        // Passing this as listener is what routes the interactor's results into the three
        // callbacks above.
        interactor.getGameListAccordingCategoryFromRoom(gameType, "trend_games", this);
    }



}

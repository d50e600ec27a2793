/*
 * Relays a top-games load between the view and GameListInteractor. getGamesListFromRoom asks for
 * the "top_games" category with this object as listener, and the listener callbacks map start,
 * success and failure onto the view.
 */
package com.gt.playitclub.topGames;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class TopGamesPresenter implements TopGamesMVP.Presenter, GameListInteractor.OnGetGamesListListener {

    private static String TAG = TopGamesPresenter.class.getName();

    private TopGamesMVP.View mView;
    private GameListInteractor interactor;

    public TopGamesPresenter(TopGamesMVP.View mView, GameListInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    @Override
    public void getGamesListResponse(String gameType, String siteUrl) {
    }

    @Override
    public void onStartGettingData() {
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> gameList) {
        // The bar is hidden before filling, so even a null list, which TopGamesFragment ignores,
        // leaves the spinner off.
        mView.hideProgressBar();
        mView.fillTopGamesRecyclerWithGameList(gameList);
    }

    @Override
    public void onGetGamesListFailed() {
        // Failure only hides the bar, leaving whatever list was shown before.
        mView.hideProgressBar();
    }

    @Override
    public void getGamesListFromRoom(String gameType) {
        interactor.getGameListAccordingCategoryFromRoom(gameType, "top_games", this);
    }

}

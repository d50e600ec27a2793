/*
 * Connects the new-games view to GameListInteractor, asking for games of the "new_games" category
 * filtered by the given value and relaying the interactor's start, success and failure callbacks
 * to the view.
 */
package com.gt.playitclub.newGames;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class NewGamesPresenter implements NewGamesMVP.Presenter, GameListInteractor.OnGetGamesListListener {


    private static String TAG = NewGamesPresenter.class.getName();

    private NewGamesMVP.View mView;
    private GameListInteractor interactor;

    public NewGamesPresenter(NewGamesMVP.View mView, GameListInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    @Override
    public void getGamesListResponse(String filterFlag) {
        // Same request as getGamesListFromRoom but through the interactor's API method; the
        // fragment calls only the Room variant.
        interactor.getGameListAccordingCategoryFromApi(filterFlag, "new_games",  this);
    }

    @Override
    public void onStartGettingData() {
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> gamesList) {
        mView.hideProgressBar();
        mView.fillRecyclerWithGames(gamesList);
    }

    @Override
    public void onGetGamesListFailed() {
        mView.hideProgressBar();
    }


    public void getGamesListFromRoom(String filterFlag) {
        interactor.getGameListAccordingCategoryFromRoom(filterFlag, "new_games",  this);
    }
}

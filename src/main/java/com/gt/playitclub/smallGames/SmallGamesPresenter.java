/*
 * Asks GameListInteractor for the games in a category, tagged with the fixed "games_under_25m"
 * string, and passes itself as the listener. The start callback shows the progress bar, success
 * hides it and fills the list, and failure only hides it.
 */
package com.gt.playitclub.smallGames;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class SmallGamesPresenter implements SmallGamesMVP.Presenter, GameListInteractor.OnGetGamesListListener {

    private static String TAG = SmallGamesPresenter.class.getName();
    private SmallGamesMVP.View mView;
    private GameListInteractor interactor;

    SmallGamesPresenter(SmallGamesMVP.View mView, GameListInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    @Override
    public void onStartGettingData() {
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> gameList) {
        mView.hideProgressBar();
        mView.fillGamesList(gameList);
    }

    @Override
    public void onGetGamesListFailed() {
        // The list becomes visible again with its earlier contents, if any, and no message is
        // shown.
        mView.hideProgressBar();
    }

    @Override
    public void getGamesListFromRoom(String categoryName) {
        interactor.getGameListAccordingCategoryFromRoom(categoryName, "games_under_25m", this);
    }




}

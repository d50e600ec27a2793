/*
 * Relays a category request to GameListInteractor and turns the listener callbacks into view
 * calls. It passes itself as the listener. The start callback shows the progress bar, success
 * hides it and fills the list, and failure only hides it.
 */
package com.gt.playitclub.recommended;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.popular.PopularPresenter;

import java.util.List;

public class RecommendedPresenter implements RecommendedMVP.Presenter, GameListInteractor.OnGetGamesListListener {

    private static String TAG = PopularPresenter.class.getName();
    private RecommendedMVP.View mView;
    private GameListInteractor interactor;

    RecommendedPresenter(RecommendedMVP.View mView, GameListInteractor interactor) {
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
        mView.fillRecyclerWithList(gameList);
    }

    @Override
    public void onGetGamesListFailed() {
        mView.hideProgressBar();
    }

    @Override
    public void getGamesListResponse(String categoryName) {
    }

    @Override
    public void getGamesListFromRoom(String categoryName) {
        // The fixed "recommended" string is passed along with the caller's category.
        interactor.getGameListAccordingCategoryFromRoom(categoryName, "recommended", this);
    }



}

/*
 * Relays game-list loading between the popular-games view and GameListInteractor.
 * getGamesListFromRoom asks the interactor for one category's games. The interactor then reports
 * back through the start, success and failure callbacks, which toggle the view's progress bar and,
 * on success, fill its list.
 */
package com.gt.playitclub.popular;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class PopularPresenter implements PopularMVP.Presenter, GameListInteractor.OnGetGamesListListener {

    private PopularMVP.View mView;
    private GameListInteractor interactor;
    private static String TAG = PopularPresenter.class.getCanonicalName();


    /**
     * Constructor
     */
    PopularPresenter(PopularMVP.View view, GameListInteractor interactor) {
        mView = view;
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
        // On failure only the progress bar is hidden, so the list keeps whatever it showed before.
        mView.hideProgressBar();
    }


    @Override
    public void getGamesListResponse(String type) {
    }

    @Override
    public void getGamesListFromRoom(String type, String categoryName) {
        // Passing this presenter as the listener routes the interactor's callbacks to the three
        // methods above.
        interactor.getGameListAccordingCategoryFromRoom(type, categoryName, this);
    }

}

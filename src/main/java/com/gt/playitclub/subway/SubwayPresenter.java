/*
 * Links the subway view to GameListInteractor and acts as the interactor's listener. Both load
 * methods pass the filter, the fixed category "subway" and this presenter. The interactor then
 * reports start, success or failure, which become progress and list calls on the view.
 */
package com.gt.playitclub.subway;

import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class SubwayPresenter implements SubwayMVP.Presenter, GameListInteractor.OnGetGamesListListener {


    private static String TAG = SubwayPresenter.class.getName();
    private SubwayMVP.View mView ;
    private GameListInteractor interactor ;

    public SubwayPresenter(SubwayMVP.View subwayFragment, GameListInteractor interactor){
        this.mView = subwayFragment ;
        this.interactor = interactor ;
    }

    @Override
    public void onStartGettingData(){
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> games) {
        mView.hideProgressBar();
        // Progress is hidden before filling, so the list is already visible when its adapter is
        // set.
        mView.fillGamesList(games);
    }

    @Override
    public void onGetGamesListFailed() {
        // On failure the progress bar goes away and the list is shown as it was, with no error
        // message.
        mView.hideProgressBar();
    }

    @Override
    public void getGamesListResponse(String filterFlage) {
        // The category is fixed to "subway", so this presenter cannot load games for another
        // category.
        interactor.getGameListAccordingCategoryFromApi(filterFlage, "subway" , this);
    }


    @Override
    public void getGamesListFromRoom(String filterFlage) {
        interactor.getGameListAccordingCategoryFromRoom(filterFlage, "subway" , this);

    }
}

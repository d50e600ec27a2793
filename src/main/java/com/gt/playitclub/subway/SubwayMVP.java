/*
 * Contract for the subway screen: the view toggles progress and receives games, while the
 * presenter loads them by filter from the API or from Room.
 */
package com.gt.playitclub.subway;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface SubwayMVP{
    interface View{
        void showProgressBar();
        void hideProgressBar();
        void fillGamesList(List<Game> gameList);
    }

    interface Presenter{
        void getGamesListResponse(String filterFlage) ;
        void getGamesListFromRoom(String filterFlage);
    }
}

/*
 * Contract between the new-games screen and its presenter: the view toggles loading and receives
 * games, while the presenter takes a filter value.
 */
package com.gt.playitclub.newGames;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface NewGamesMVP {

    interface View{

        void showProgressBar();

        void hideProgressBar();

        void fillRecyclerWithGames(List<Game> games);
    }

    interface Presenter {
        void getGamesListResponse(String filterFlag);
    }
}

/*
 * Contract for the small-games screen: the view shows loading and a game list, and the presenter
 * starts one local lookup.
 */
package com.gt.playitclub.smallGames;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface SmallGamesMVP {

    interface View {

        void showProgressBar();
        void hideProgressBar();
        void fillGamesList(List<Game> gameList);

    }

    interface Presenter {

        void getGamesListFromRoom(String categoryName);

    }

}

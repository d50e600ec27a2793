/*
 * Contract for the trending-games screen: the presenter takes a game type to load, and the view
 * shows or hides loading and receives the list.
 */
package com.gt.playitclub.trendGames;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface TrendMVP {

    interface Presenter {
        void getGamesListResponse(String gameType);

        void getGamesListFromRoom(String gameType);
    }

    interface View {
        void showProgressBar();

        void hideProgressBar();

        void fillRecyclerWithList(List<Game> gameList);
    }
}

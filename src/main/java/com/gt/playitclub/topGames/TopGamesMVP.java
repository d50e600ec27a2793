/*
 * Contract for the top-games screen: the presenter starts loads by game type, and the view toggles
 * loading state and shows the list.
 */
package com.gt.playitclub.topGames;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface TopGamesMVP {

    interface Presenter {

        void getGamesListResponse(String gameType, String siteUrl);

        void getGamesListFromRoom(String gameType);

    }

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void fillTopGamesRecyclerWithGameList(List<Game> gameList);

    }
}

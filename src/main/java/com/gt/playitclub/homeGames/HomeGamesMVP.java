/*
 * Contracts between the game-list presenter and its view. The presenter loads games from the local
 * database or the server and stores responses. The view switches a progress indicator, reports
 * failures and shows a response.
 */
package com.gt.playitclub.homeGames;

import com.gt.playitclub.data.model.HomeGamesResponse;

public interface HomeGamesMVP {

    interface Presenter {
        void getHomeGamesTabWithCategoriesFromApiAccordingGameType(String gameType, String sort, String country);
        void getHomeGamesTabFromRoom(String gamesType , String sort , String country);
        void addHomeGamesResponseToRoom(HomeGamesResponse mResponse);
    }

    interface View {
        void showProgressBar();
        void hideProgressBar();
        void showSnackBarFailerResponse();
        void setHomeGamesResponse(HomeGamesResponse home);

    }
}

/*
 * Contract for the user-games screen: the presenter loads the list from the local database or the
 * web service and fetches one game's details, and the view shows progress, the list and the
 * details.
 */
package com.gt.playitclub.userGames;

import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameDetail;

import java.util.List;

public interface UserGamesMVP {

    interface Presenter {
        void getListOfGames();

        void getUserGamesFromRoom();

        void getGameDatailsFromWebService(String gameId);
    }

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void fillUserGamesList(List<Game> userGamesList);

        void onGameDetailsResponse(GameDetail gameDetail);
    }
}

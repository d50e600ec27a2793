/*
 * Contract for the popular-games screen: the view shows or hides progress and fills a game list,
 * and the presenter loads lists.
 */
package com.gt.playitclub.popular;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface PopularMVP {
    interface Presenter {
        void getGamesListFromRoom(String type, String categoryName);
        void getGamesListResponse(String type);
    }

    interface View {
        void showProgressBar();
        void hideProgressBar();
        void fillRecyclerWithList(List<Game> gameList);
    }
}

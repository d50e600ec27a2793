/*
 * Contract between the recommended-games screen and its presenter: the view shows loading and a
 * list, and the presenter offers two fetch entry points.
 */
package com.gt.playitclub.recommended;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface RecommendedMVP {

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void fillRecyclerWithList(List<Game> gameList);
    }

    interface Presenter {

        void getGamesListResponse(String categoryName);

        void getGamesListFromRoom(String categoryName);

    }
}

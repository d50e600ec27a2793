/*
 * Contract between MoreGamesPresenter and MoreGamesFragment: the presenter fetches games by
 * category and type, and the view shows progress, results or an error.
 */
package com.gt.playitclub.moreGames;

import com.gt.playitclub.data.model.Game;

import java.util.List;

public interface MoreGamesMVP {

    interface Presenter{
        void getMorGameList(String cateName, String type);

    }

    interface View{
        void showProgressBar();
        void hideProgressBar();
        void fillGamesList(List<Game> list);
        void showErrorSnackbar();
        void setCategoryName();
    }
}

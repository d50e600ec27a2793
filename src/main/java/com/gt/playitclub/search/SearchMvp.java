/*
 * Contract for the search screen: the view shows loading, messages and results, and the presenter
 * checks input before running a search.
 */
package com.gt.playitclub.search;

import com.gt.playitclub.data.model.CategoryGameItem;

import java.util.List;

public interface SearchMvp {

    interface View {

        void showProgressBar();
        void hideProgressBar();
        void showSnackbar(String message);
        void fillGamesList(List<CategoryGameItem>gamesList);

    }

    interface Presenter {
        void onQuerySumbitClicked(String query);
        String validateSearchInput(String query);


    }
}

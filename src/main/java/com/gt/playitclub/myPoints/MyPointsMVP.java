/*
 * Contract between MyPointsFragment and MyPointsPresenter: the presenter loads the leaderboard for
 * a user id and drives the progress bar, and the view sets up the list and supplies stored ids.
 */
package com.gt.playitclub.myPoints;

import com.gt.playitclub.data.model.myPoints.LeaderBoard;

public class MyPointsMVP {

    public interface View {
        void setUpRecyclerView();

        void showProgressBar();

        void hideProgressBar();

        void fillList(LeaderBoard mLeaderBoard);

        String getUserIdFromSharedPreference();

        String getOperatorIdFromSharedPreference();
    }

    /**
     * Declared without a modifier, so unlike View it is visible only inside this package.
     */
    interface Presenter {
        void getListOfLeaderBoardItems(String id);
    }
}

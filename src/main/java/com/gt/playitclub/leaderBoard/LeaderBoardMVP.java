/*
 * Groups the contract between the leaderboard screen and its presenter: the presenter loads items
 * for an operator and user id, and the view shows progress and the resulting list.
 */
package com.gt.playitclub.leaderBoard;

import com.gt.playitclub.data.model.LeaderBoardItem;

import java.util.List;

public class LeaderBoardMVP {

    interface Presenter {
        void getListOfLeaderBoardItems(String operatorId, String userId);
    }

    public interface View {

        void setUpRecyclerView();

        void showProgressBar();

        void hideProgressBar();

        void fillList(List<LeaderBoardItem> mUsersScores);

        String getUserIdFromSharedPreference();

        String getOperatorIdFromSharedPreference();
    }
}

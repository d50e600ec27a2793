/*
 * Contract for the HTML game screen: the view toggles loading and receives the leaderboard update
 * result as "true" or "false".
 */
package com.gt.playitclub.playHtmlGames;

public interface PlayHTMLMVP {

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void updateUserLeaderBoardPointsResponse(String isUpdated);
    }

    interface Presenter {

        void updateUserLeaderBoardPoints(String userId);
    }
}

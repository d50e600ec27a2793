/*
 * Defines the two sides of the game detail screen. The presenter takes a game id or a user action
 * such as play, add to favourites or a play permission check. It answers through View callbacks
 * that fill each field, switch the favourite icon, show or hide progress, and raise toasts or
 * snack bars.
 */
package com.gt.playitclub.gameDetails;

import android.app.Activity;

import com.gt.playitclub.data.model.GameDetail;

/**
 * Contract between the game detail view and its presenter.
 */
public interface GameDetailMvp {


    interface Presenter {

        void onPlayNowBtnClicked(Activity activity, String gameLink);

        /**
         * The answer comes back through View.isUserAllowsToPlay(Boolean) rather than as a return
         * value.
         */
        void isUserAllowsToPlay(String gameId);

        void onAddToFavoriteBtnClicked(String gameId);

        void getGameDatailsFromWebService(String gameId);

        void updateUserLeaderBoardPoints(String userId);

        String getUserIdFromSharedPreference();
    }

    interface View {

        void onGameDetailsResponse(GameDetail gameDetailsResponse);

        void fillGameImage(String gameImageUrl);

        void fillGameDescribtion(GameDetail gameDetailsResponse);

        void fillGameName(String gameName);

        void fillGameVendor(String gameVendor);

        void fillGameCategory(String gameCategory);

        void fillGameSize(String gameSize);

        void fillGameCount(String gameCounter);

        /**
         * The presenter calls one of this pair and its toast once the server reports whether the
         * game was added or removed.
         */
        void makeAddToFavouriteActive();

        void makeAddToFavoriteInActive();

        void hideGameViewOnFailureResponse();

        void showProgressBar();

        void hideProgressBar();

        void showToast(String notification);

        void isUserAllowsToPlay(Boolean status);

        void showSnackBar(String message);

        void logDownloadOrPlayNowActionToFirebaseAnalytics();

    }

}

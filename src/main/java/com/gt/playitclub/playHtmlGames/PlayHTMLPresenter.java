/*
 * Sends the leaderboard points update for a user through RetrofitClient's getClient2 and reports
 * the outcome to the view as the string "true" for a successful HTTP response and "false"
 * otherwise.
 */
package com.gt.playitclub.playHtmlGames;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayHTMLPresenter implements PlayHTMLMVP.Presenter {

    private final String TAG =  PlayHTMLPresenter.class.getName();

    private PlayHTMLMVP.View mView;

    PlayHTMLPresenter(PlayHTMLMVP.View mView) {
        this.mView = mView;
    }

    @Override
    public void updateUserLeaderBoardPoints(String userId) {

        RetrofitClient.getClient2().updateUserLeaderBoardPoints(userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if(response.isSuccessful()) {
                    mView.updateUserLeaderBoardPointsResponse("true");
                } else {
                    mView.updateUserLeaderBoardPointsResponse("false");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                // A network failure also reports "false", and the view hears of it before logging.
                // The cast to Exception sits inside the try, so a Throwable that is not an
                // Exception is caught here instead of escaping the callback.
                mView.updateUserLeaderBoardPointsResponse("false");

                try {
                    Logger.logDebug(TAG, (Exception)t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

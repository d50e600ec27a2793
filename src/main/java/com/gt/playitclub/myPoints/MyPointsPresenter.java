/*
 * Loads the points leaderboard for one user through Retrofit and passes it to the
 * MyPointsMVP.View. The view shows a progress bar while the call runs, both callbacks hide it, and
 * failures are only logged.
 */
package com.gt.playitclub.myPoints;

import android.content.Context;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.myPoints.MyPointsResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPointsPresenter implements MyPointsMVP.Presenter {
    private static String TAG = MyPointsPresenter.class.getSimpleName();
    private MyPointsMVP.View mView;

    public MyPointsPresenter(MyPointsMVP.View mView, Context mContext) {
        this.mView = mView;
    }

    @Override
    public void getListOfLeaderBoardItems(String userId) {
        mView.showProgressBar();
        // The full endpoint address is passed with the call, and the body is built from the user
        // id alone.
        RetrofitClient.getClient2().getMyPoints(
                "https://api.games.example/api/v1/tpay/pointsLeaderboard",
                GameZroidBody.getBodyByUserId(userId)).enqueue(new Callback<MyPointsResponse>() {
            @Override
            public void onResponse(Call<MyPointsResponse> call, Response<MyPointsResponse> response) {
                mView.hideProgressBar();
                try {
                    // An error code or an empty body leaves the list unchanged, and nothing is
                    // shown to the user.
                    if (response.isSuccessful() && response.body() != null) {
                        mView.fillList(response.body().getLeaderBoard());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<MyPointsResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    // The cast fails for a Throwable that is not an Exception; the catch below
                    // only prints that failure.
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

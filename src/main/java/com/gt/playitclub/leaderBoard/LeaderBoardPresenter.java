/*
 * Loads the leaderboard for a view. It shows the progress bar, requests top players through
 * Retrofit, and on success hands the returned list to the view and then writes the same list to
 * the Room database on a new background thread. Both Retrofit callbacks hide the progress bar
 * first, whether the call succeeded or failed. A separate method reads stored items back from Room
 * with RxJava, querying on the io scheduler and delivering to the view on the main thread.
 */
package com.gt.playitclub.leaderBoard;

import android.content.Context;
import android.util.Log;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.data.model.LeaderBoardItem;
import com.gt.playitclub.data.model.LeaderBoardResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardPresenter implements LeaderBoardMVP.Presenter {

    private LeaderBoardMVP.View mView;
    private GamesDatabase mDb;
    private static String TAG = "LeaderBoardPresenter";

    public LeaderBoardPresenter(LeaderBoardMVP.View view, Context mContext) {
        mView = view;
        // The database handle is taken once here and shared by the write path and the read path.
        mDb = GamesDatabase.getInstance(mContext);
    }

    @Override
    public void getListOfLeaderBoardItems(String operatorId, String userId) {
        mView.showProgressBar();
        RetrofitClient.getClient2().getTopPlayers(operatorId, userId).enqueue(new Callback<LeaderBoardResponse>() {
            @Override
            public void onResponse(Call<LeaderBoardResponse> call, Response<LeaderBoardResponse> response) {
                mView.hideProgressBar();
                try {
                    // An unsuccessful HTTP code or an empty body leaves the list unchanged once
                    // the progress bar is hidden. Any exception thrown while filling the list or
                    // starting the save is sent to Logger by the surrounding try.
                    if (response.isSuccessful() && (response.body() != null)) {
                        mView.fillList(response.body().getLeaderBoardItemsList());
                        addLeaderBoardItemsToRoom(response.body().getLeaderBoardItemsList());

                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<LeaderBoardResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addLeaderBoardItemsToRoom(List<LeaderBoardItem> leaderBoardItemsList) {
        // Room rejects queries on the main thread by default, so the insert runs on its own
        // thread. The view has already been filled before this save starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDb.gameDao().insertLeaderboardItems(leaderBoardItemsList);
            }
        }).start();
    }

    public void getListOfLeaderBoardItemsFromRoom() {
        mDb.gameDao().getLeaderBoardItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LeaderBoardItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<LeaderBoardItem> leaderBoardItemList) {
                        List<LeaderBoardItem> list = new ArrayList<>();
                        list.addAll(leaderBoardItemList);
                        mView.fillList(leaderBoardItemList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}

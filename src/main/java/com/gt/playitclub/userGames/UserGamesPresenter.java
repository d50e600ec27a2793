/*
 * Loads the user's games in two stages. getUserGamesFromRoom reads the "MyGames" rows from the
 * Room database and hands them to the view. It then calls getListOfGames whether the read
 * succeeded or failed. getListOfGames fetches the list from the web service, replaces the view's
 * list and writes the rows back to the database on a new thread. getGameDatailsFromWebService
 * fetches one game's details and passes them to the view.
 */
package com.gt.playitclub.userGames;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameDetailResponse;
import com.gt.playitclub.data.model.UserGamesResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserGamesPresenter implements UserGamesMVP.Presenter {


    private static String TAG = UserGamesPresenter.class.getSimpleName();
    private UserGamesMVP.View mView;
    private GamesDatabase mDb;


    public UserGamesPresenter(UserGamesMVP.View mView, Context mContext) {
        this.mView = mView;
        mDb = GamesDatabase.getInstance(mContext);
    }

    @Override
    public void getListOfGames() {
        mView.showProgressBar();
        RetrofitClient.getClient3().getUserGames().enqueue(new Callback<UserGamesResponse>() {
            @Override
            public void onResponse(Call<UserGamesResponse> call, Response<UserGamesResponse> response) {
                mView.hideProgressBar();
                try {

                    // isSuccessful is checked first, so body() is only read for 2xx replies. If
                    // body() is still null, the NullPointerException lands in the catch below,
                    // after the bar has already been hidden.
                    if (response.isSuccessful() && response.body().getStatus()) {

                        List<Game> userGames = response.body().getUserGames();

                        // The view is updated before the insert, so the list appears without
                        // waiting for the database write.
                        mView.fillUserGamesList(userGames);

                        addUserGamesToRoom(userGames);

                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<UserGamesResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    // The cast fails for a Throwable that is not an Exception, and the surrounding
                    // catch then absorbs the ClassCastException.
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void addUserGamesToRoom(final List<Game> userGames) {

        // The insert runs on a fresh thread so the Retrofit callback is not blocked. Nothing waits
        // for it to finish, and each successful reply starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDb.gameDao().insertListOfGames(userGames);
            }
        }).start();
    }

    @Override
    public void getUserGamesFromRoom() {

        // The query runs on the io scheduler and is observed on the main thread, because onSuccess
        // touches the view.
        mDb.gameDao().getUserGames("MyGames")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Game>>() {
                    @Override
                    public void onSuccess(List<Game> userGamesList) {

                        // The rows are copied into a new ArrayList, so the view gets its own list
                        // rather than the one Room returned.
                        List<Game> list = new ArrayList<>();
                        list.addAll(userGamesList);
                        mView.fillUserGamesList(list);
                        // Chaining here fixes the order: cached list first, web list second. The
                        // web call's showProgressBar hides the cached list until its reply
                        // arrives.
                        getListOfGames();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and the list is still asked of the web service.
                        Log.e(TAG, e.getLocalizedMessage());
                        getListOfGames();
                    }
                });
    }

    @Override
    public void getGameDatailsFromWebService(String gameId) {
        // The recycler is hidden while the details load, and each outcome below hides the bar
        // again.
        mView.showProgressBar();

        RetrofitClient.getClient3().getGameDetailApi(gameId).enqueue(new Callback<GameDetailResponse>() {
            @Override
            public void onResponse(Call<GameDetailResponse> call, Response<GameDetailResponse> response) {
                mView.hideProgressBar();

                if (response.isSuccessful()) {
                    // Status here is compared as text, unlike the boolean status of the list
                    // reply. Any value other than "success" leaves the view without details.
                    if (response.body().getStatus().equals("success")) {

                        mView.onGameDetailsResponse(response.body().getGame());
                    }else {
                        mView.hideProgressBar();
                    }
                }
            }

            @Override
            public void onFailure(Call<GameDetailResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                }
            }
        });
    }

    private String readUserIdFromSharedPreference() {

        String id = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        if (!TextUtils.isEmpty(id)) {
            return id;
        } else {
            return null;
        }


    }

}

/*
 * Fetches one category's game list from the remote API through Retrofit and reports the outcome to
 * an OnGetGamesListListener. Each request calls onStartGettingData first, then the succeeded or
 * failed callback once Retrofit answers. The Room-named entry point simply forwards to the API
 * path. A GamesDatabase instance is obtained at construction.
 */
package com.gt.playitclub.data.interactor;

import android.content.Context;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.UserGamesResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameListInteractor {

    private static String TAG = "GameListInteractor";
    private Context mContext;
    private GamesDatabase mDb;

    public GameListInteractor(Context context) {
        mContext = context;
        mDb = GamesDatabase.getInstance(context);
    }

    /**
     * onStartGettingData runs on the caller's thread before the request is queued, so the listener
     * sees it before any result, even a fast one; the other two callbacks come from Retrofit's
     * callback.
     */
    public interface OnGetGamesListListener {

        void onGetGamesListSucceded(List<Game> gamesList);

        void onGetGamesListFailed();

        void onStartGettingData();
    }

    public void getGameListAccordingCategoryFromRoom(String token, String categoryName, final OnGetGamesListListener onGetGamesListListener) {
        // work always from api
        getGameListAccordingCategoryFromApi(token, categoryName, onGetGamesListListener);
    }


    public void getGameListAccordingCategoryFromApi(String token, String categoryName, final OnGetGamesListListener onGetGamesListListener) {
        onGetGamesListListener.onStartGettingData();
        RetrofitClient.getClient3().getGamesAccordingCategory(token, categoryName).enqueue(new Callback<UserGamesResponse>() {
            @Override
            public void onResponse(Call<UserGamesResponse> call, Response<UserGamesResponse> response) {
                try {
                    // Success needs both a 2xx response and a true status; anything else reports
                    // failure.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            List<Game> gamesList = response.body().getUserGames();
                            // The list goes to the listener as received, including null if the
                            // body has no games.
                            onGetGamesListListener.onGetGamesListSucceded(gamesList);
                            addListOfGamesAccordingCategory(gamesList);
                        } else {
                            onGetGamesListListener.onGetGamesListFailed();
                        }
                    } else {
                        onGetGamesListListener.onGetGamesListFailed();
                    }

                } catch (NullPointerException e) {
                    // A NullPointerException anywhere in the success branch, such as a missing
                    // body or one thrown by the listener's success callback, becomes a failure
                    // callback. In that last case the listener receives both callbacks.
                    e.printStackTrace();
                    onGetGamesListListener.onGetGamesListFailed();
                }
            }

            @Override
            public void onFailure(Call<UserGamesResponse> call, Throwable t) {
                try {
                    // The cast fails for a Throwable that is not an Exception; that
                    // ClassCastException is caught here, so failure is still reported below.
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onGetGamesListListener.onGetGamesListFailed();
            }
        });
    }

    public void getGameListAccordingCategoryFromRoomld(String token, String categoryName, final OnGetGamesListListener onGetGamesListListener) {
    }

    private void addListOfGamesAccordingCategory(final List<Game> listOfGamesAccordingCategory) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }
}

/*
 * Loads the game list for one category over Retrofit and reports back to the MoreGamesMVP.View it
 * was built with. The request adds the user's country from shared preferences. The view shows a
 * progress bar when the call starts, and both callbacks hide it before anything else.
 */
package com.gt.playitclub.moreGames;

import android.util.Log;

import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.UserGamesResponse;
import com.gt.playitclub.data.remote.ApiInterface;
import com.gt.playitclub.data.remote.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreGamesPresenter implements MoreGamesMVP.Presenter {
    private static String TAG = MoreGamesPresenter.class.getSimpleName();
    MoreGamesMVP.View mView;
    private ApiInterface apiService;

    public MoreGamesPresenter(MoreGamesMVP.View mView) {
        this.mView = mView;
    }

    /* get country from sharedPreference, "egypt" when unset or "ALL" */
    private String getCountry() {
        String country = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_COUNTRY");
        // Example: a stored "all" or "All" counts as "ALL", so the request is sent with "egypt".
        if (country == null || country.toUpperCase().equalsIgnoreCase("ALL")) {
            country = "egypt";
        }

        return country;
    }

    @Override
    public void getMorGameList(String cateName, String type) {
        mView.showProgressBar();

        // Category, type and country are passed in that order. enqueue returns at once and the
        // callbacks run later.
        RetrofitClient.getClient3().getMoreGamesList(cateName, type, getCountry()).enqueue(new Callback<UserGamesResponse>() {
            @Override
            public void onResponse(Call<UserGamesResponse> call, Response<UserGamesResponse> response) {
                mView.hideProgressBar();
                try {
                    // A response with an error HTTP code does nothing beyond hiding the progress
                    // bar. The error Toast appears only for a successful response whose status is
                    // false.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == true) {
                            List<Game> gameList = response.body().getUserGames();
                            mView.fillGamesList(gameList);
                        } else {
                            mView.showErrorSnackbar();
                        }
                    }
                } catch (Exception e) {
                    // A null body, or an exception inside fillGamesList, lands here and is only
                    // printed, so the screen shows no list.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserGamesResponse> call, Throwable t) {
                try {
                    // The progress bar is hidden before logging, so it goes away even if logging
                    // throws the NullPointerException caught below.
                    mView.hideProgressBar();
                    Log.e(TAG, t.getLocalizedMessage());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

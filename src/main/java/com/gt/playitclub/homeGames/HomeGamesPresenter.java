/*
 * Loads a game list for one game type from the local database and from the server, and hands each
 * result to the view. getHomeGamesTabFromRoom shows the progress bar, queries the database on an
 * IO thread and, as soon as that query is subscribed, starts the network request too. The database
 * answer hides the progress bar and is shown. A successful network answer is tagged with the type,
 * shown, and written back to the database on a new thread. The database instance is fetched once
 * in the constructor and shared by every method.
 */
package com.gt.playitclub.homeGames;

import android.content.Context;
import android.util.Log;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeGamesPresenter implements HomeGamesMVP.Presenter {

   private static  String TAG = HomeGamesPresenter.class.getSimpleName();
    private final HomeGamesMVP.View mView;
    private HomeGamesResponse easyResponse;
    private Context mContext;
    private GamesDatabase mDb;

    public HomeGamesPresenter(HomeGamesMVP.View view , Context mContext) {
        this.mView = view;
        this.mContext = mContext;
        mDb = GamesDatabase.getInstance(this.mContext);
    }

    /**
     * Reads only from the database, with no progress bar and no network request. A result is
     * shown, and an error is only logged.
     */
    public void getGamesFromRoom(String gamesType) {
        mDb.gameDao().getGames(gamesType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HomeGamesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HomeGamesResponse homeGamesResponse) {
                        mView.setHomeGamesResponse(homeGamesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The update is called directly inside a newly started thread, which keeps it off the caller's
     * thread. Each call starts its own thread.
     */
    public void addGamesToRoom(final HomeGamesResponse homeGamesResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDb.gameDao().updateGames(homeGamesResponse);
            }
        }).start();
    }

    @Override
    public void getHomeGamesTabWithCategoriesFromApiAccordingGameType(String gameType, String sort, String country) {
        RetrofitClient.getClient3().getHomeGamesTab(gameType, sort, country).enqueue(new Callback<HomeGamesResponse>() {
            @Override
            public void onResponse(Call<HomeGamesResponse> call, Response<HomeGamesResponse> response) {
                // Only a 2xx response whose body reports a true status is used. Any other response
                // is dropped without calling the view.
                if (response.isSuccessful() && response.body().getStatus()) {
                    Log.d(TAG, response.body().toString());
                    HomeGamesResponse mResponse = response.body();
                    // The requested type is set on the body before it is shown and stored, so the
                    // saved record carries the type it was fetched for.
                    mResponse.setGamesType(gameType);
                    mView.setHomeGamesResponse(mResponse);
                    addGamesToRoom(response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeGamesResponse> call, Throwable t) {
                try {
                    // If t is not an Exception, the cast throws ClassCastException, which the
                    // catch below prints instead.
                    Logger.logError(TAG, (Exception) t);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void getHomeGamesTabFromRoom(final String gamesType, final String sort , final String country) {
        // Shown before the query starts. The database callbacks below hide it again.
        mView.showProgressBar();
        mDb.gameDao().getGames(gamesType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HomeGamesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Starting the network call from onSubscribe makes it run on every
                        // database load, alongside the query. The stored list can therefore appear
                        // first and then be replaced when the server answers.
                        getHomeGamesTabWithCategoriesFromApiAccordingGameType(gamesType, sort, country);

                    }

                    @Override
                    public void onSuccess(HomeGamesResponse homeGamesResponse) {
                        mView.hideProgressBar();
                        mView.setHomeGamesResponse(homeGamesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressBar();
                        Log.e(TAG,e.getLocalizedMessage());
                    }
                });
    }


    @Override
    public void addHomeGamesResponseToRoom(final HomeGamesResponse mResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDb.gameDao().updateGames(mResponse);
            }
        }).start();
    }

}

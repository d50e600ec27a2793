/*
 * Asks the server to increment a game's download count and copies the returned count back into the
 * local object. Calls are asynchronous through Retrofit's enqueue. For a Game, the updated object
 * is also published on RxBus so that listeners can refresh.
 */
package com.gt.playitclub.data.Utils;

import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameDetail;
import com.gt.playitclub.data.model.IncreaseDownloadCounterResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCounterIntegrator {

    private static DownloadCounterIntegrator mDownloadCounterIntegrator;

    /**
     * Lazily created on first call, with no locking.
     */
    public static DownloadCounterIntegrator getInstance() {
        if (mDownloadCounterIntegrator == null)
            mDownloadCounterIntegrator = new DownloadCounterIntegrator();
        return mDownloadCounterIntegrator;
    }


    /**
     * The counter changes only when the HTTP call succeeds, a body is present and getStatus() is
     * true. A failed request or a false status leaves the game unchanged and publishes nothing.
     */
    public void increaseDownloadCounterApi(final Game game) {
        RetrofitClient.getClient3().increaseDownloadCounter(game.getId()).enqueue(new Callback<IncreaseDownloadCounterResponse>() {
            @Override
            public void onResponse(Call<IncreaseDownloadCounterResponse> call, Response<IncreaseDownloadCounterResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus()) {
                        int downloadCounter = response.body().getData();

                        game.setDownloadCounter(downloadCounter);

                        // Publishing comes only after setDownloadCounter, so subscribers receive
                        // the game with the new count already applied.
                        sendBus(game);
                    }
                }

            }

            @Override
            public void onFailure(Call<IncreaseDownloadCounterResponse> call, Throwable t) {
                try {
                    // If t is an Error rather than an Exception, the cast throws
                    // ClassCastException, which the surrounding catch prints instead.
                    Logger.logError("DownloadCounter", (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request as the Game overload, but it only updates the object in place and does not
     * publish on the bus.
     */
    public void increaseDownloadCounterApi(final GameDetail gameDetail) {
        RetrofitClient.getClient3().increaseDownloadCounter(gameDetail.getId()).enqueue(new Callback<IncreaseDownloadCounterResponse>() {
            @Override
            public void onResponse(Call<IncreaseDownloadCounterResponse> call, Response<IncreaseDownloadCounterResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus()) {
                        int downloadCounter = response.body().getData();

                        gameDetail.setDownloadCounter(downloadCounter);
                    }
                }

            }

            @Override
            public void onFailure(Call<IncreaseDownloadCounterResponse> call, Throwable t) {
                try {
                    Logger.logError("DownloadCounter", (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendBus(Game game) {
        RxBus.getInstance().send(game);
    }
}

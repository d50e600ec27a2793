/*
 * Sends the add-points screen's network requests through RetrofitClient.getClient2() and reports
 * each result to the View. Every request method follows the same order: show a progress indicator,
 * enqueue the call with a GameZroidBody, then hide the indicator in the callback before looking at
 * the response. On failure the indicator is hidden and the error logged. An exception thrown while
 * the view handles a result is caught and logged too. The presenter keeps only the view reference
 * and holds no request state, so overlapping calls are not tracked.
 */
package com.gt.playitclub.addPoints;

import android.content.Context;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.BaseResponse;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.GenerateLinkResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPointsPresenter implements AddPointsMVP.Presenter, GameListInteractor.OnGetGamesListListener {
    private static String TAG = AddPointsPresenter.class.getName();
    private AddPointsMVP.View mView;

    /**
     * The context argument is not stored; only the view is kept.
     */
    public AddPointsPresenter(AddPointsMVP.View view, Context context) {
        this.mView = view;
    }

    /**
     * These three listener callbacks only toggle the progress bar.
     */
    @Override
    public void onStartGettingData() {
        mView.showProgressBar();
    }

    @Override
    public void onGetGamesListSucceded(List<Game> response) {
        mView.hideProgressBar();
    }

    @Override
    public void onGetGamesListFailed() {
        mView.hideProgressBar();
    }

    public void generateLink(String contractId) {
        mView.showInviteProgressBar();
        // The body is built with the "affiliate" product, and the response decides whether the
        // fragment shares a link or shows a toast.
        RetrofitClient.getClient2().generateLink("https://api.gameportal.example/api/v1/tpay/generateLink",
                GameZroidBody.getBodyBySubscriptionID(contractId, "affiliate")).enqueue(new Callback<GenerateLinkResponse>() {
            // Retrofit on Android delivers callbacks on the main thread, which lets them call view
            // methods directly.
            @Override
            public void onResponse(Call<GenerateLinkResponse> call, Response<GenerateLinkResponse> response) {
                // The indicator is hidden before the result is delivered, so the invite dialog is
                // dismissed before the share chooser starts.
                mView.hideInviteProgressBar();
                try {
                    // An unsuccessful HTTP response reaches the view neither as a link nor as
                    // null, so no toast appears in that case. An empty body is passed on as null,
                    // which makes the fragment show a toast.
                    if (response.isSuccessful()) {
                        if (response.body() != null)
                            mView.onLinkGenerated(response.body());
                        else mView.onLinkGenerated(null);
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<GenerateLinkResponse> call, Throwable t) {
                mView.hideInviteProgressBar();
                try {
                    // The cast sits inside the try, so a Throwable that is not an Exception ends
                    // in printStackTrace instead of propagating.
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onConfirmPhone() {

    }

    public void getLike(String contractId) {
        mView.showProgressBar();
        // getLike and getShare hit the same check endpoint and differ only in the product passed
        // to getBodyBySubscriptionID.
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/checkshare", GameZroidBody.getBodyBySubscriptionID(contractId, "like")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The status is passed through unchanged: the fragment shows the canceled
                        // overlay for true and enables the tile for false.
                        mView.cancelLike(response.body().getStatus());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getShare(String contractId) {
        mView.showProgressBar();
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/checkshare", GameZroidBody.getBodyBySubscriptionID(contractId, "share")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        mView.cancelShare(response.body().getStatus());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkIsMobile(GameZroidBody gameZroidBody) {
        mView.showProgressBar();
        // The body comes from the fragment's phone dialog, with the typed number set as msisdn.
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/checkmobile", gameZroidBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Forwarded with either status; the fragment closes the phone dialog only
                        // on true.
                        mView.onCheckIsMobileResponse(response.body());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkUserPhone(GameZroidBody gameZroidBody) {
        mView.showProgressBar();
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/checkUserPhone", gameZroidBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    // The popup opens only when the call succeeds, the body exists, and both
                    // status and showPOP are true. Any other outcome leaves the screen without a
                    // prompt.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus()&& response.body().getShowPOP()) {
                        mView.showPopUp();
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onDemand(GameZroidBody gameZroidBody) {
        mView.showProgressBar();
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/on_demand", gameZroidBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The fragment ignores this message and builds its popup text from the
                        // points of the last tapped tile.
                        mView.onDemand(response.body().getMessage());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setShare(GameZroidBody gameZroidBody) {
        mView.showProgressBar();
        // Used for both like and share taps. Because the fragment's onShareRespond is empty, the
        // only visible effect is the progress bar.
        RetrofitClient.getClient2().gameZroidEngage("https://api.gameportal.example/api/v1/tpay/fbShare", gameZroidBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mView.hideProgressBar();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        mView.onShareRespond(response.body());
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.hideProgressBar();
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Sends the wheel's three network requests through RetrofitClient and forwards each result to the
 * WheelMvp.View given at construction. The stored Context is used only to load message strings.
 * Each invoke method enqueues an asynchronous call and returns before the result, so the view
 * methods run later from the Retrofit callbacks. invokeWheelApi and invokeNumberOfReturns show a
 * progress bar while their call is pending; invokeWheelPrize shows none.
 */
package com.gt.playitclub.wheel;

import android.content.Context;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.WheelDataResponse;
import com.gt.playitclub.data.model.WheelPrizeResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WheelPresenter implements WheelMvp.Presenter {

    private final Context mContext;
    private WheelMvp.View mView;
    private static String TAG = WheelPresenter.class.getSimpleName();

    public WheelPresenter(WheelMvp.View mView, Context context) {
        this.mView = mView;
        this.mContext = context;
    }

    @Override
    public void invokeWheelApi() {
        // This catch only covers exceptions raised while building or enqueuing the call, not those
        // thrown later inside the callbacks.
        try {
            mView.showProgressBar();
            RetrofitClient.getClient().getWheelData(
                    "https://api.wheelgame.example/api/v1/tpay/wheeldata").enqueue(new Callback<WheelDataResponse>() {
                @Override
                public void onResponse(Call<WheelDataResponse> call, Response<WheelDataResponse> response) {
                    mView.hideProgressBar();
                    // An unsuccessful HTTP status matches neither branch: the progress bar is
                    // hidden and no message is shown.
                    if (response.isSuccessful() && response.body() != null) {
                        mView.onWheelRespondData(response.body().data);
                    } else if (response.isSuccessful() && response.body() == null) {
                        mView.showSnackbar(mContext.getString(R.string.no_search_result));

                    }


                }

                @Override
                public void onFailure(Call<WheelDataResponse> call, Throwable t) {
                    mView.showSnackbar(mContext.getString(R.string.some_thong_wrong_occured));
                    mView.hideProgressBar();
                    try {
                        // The cast throws ClassCastException when t is a Throwable that is not an
                        // Exception, and the empty catch drops it.
                        Logger.logError(TAG, (Exception) t);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(TAG, e);
        }


    }


    @Override
    public void invokeWheelPrize(final GameZroidBody gameZroidBody) {

        try {
            RetrofitClient.getClient().getWheelPrize(
                    "https://api.wheelgame.example/api/v1/tpay/getPrize",gameZroidBody).enqueue(new Callback<WheelPrizeResponse>() {

                @Override
                public void onResponse(Call<WheelPrizeResponse> call, Response<WheelPrizeResponse> response) {
                    // The whole body goes to the view, which reads the target index from it.
                    // Unsuccessful statuses again produce no message.
                    if (response.isSuccessful() && response.body() != null) {
                        mView.onWheelRespondPrize(response.body());

                    } else if (response.isSuccessful() && response.body() == null){
                        mView.showSnackbar(mContext.getString(R.string.no_search_result));
                    }


                }

                @Override
                public void onFailure(Call<WheelPrizeResponse> call, Throwable t) {
                    mView.showSnackbar(mContext.getString(R.string.some_thong_wrong_occured));
                    try {
                        Logger.logError(TAG, (Exception) t);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(TAG, e);
        }


    }
    @Override
    public void invokeNumberOfReturns(final GameZroidBody gameZroidBody) {
        try {
            mView.showProgressBar();

            RetrofitClient.getClient().getNumberOfReturns(
                    "https://api.wheelgame.example/api/v1/tpay/numberOfReturns",gameZroidBody).enqueue(new Callback<WheelPrizeResponse>() {

                @Override
                public void onResponse(Call<WheelPrizeResponse> call, Response<WheelPrizeResponse> response) {
                    mView.hideProgressBar();

                    // Unlike the other two requests, a successful response is passed on even when
                    // its body is null, and any other status sends null. onNumberOfReturns
                    // therefore receives null in both cases.
                    if (response.isSuccessful() ) {
                        mView.onNumberOfReturns(response.body());

                    } else
                        mView.onNumberOfReturns(null);


                }

                @Override
                public void onFailure(Call<WheelPrizeResponse> call, Throwable t) {
                    // A failure never calls onNumberOfReturns, so the view keeps its last count
                    // and clickable state.
                    mView.hideProgressBar();
                    mView.showSnackbar(mContext.getString(R.string.some_thong_wrong_occured));

                    try {
                        Logger.logError(TAG, (Exception) t);
                    } catch (Exception e) {
                    }

                }
            });

        } catch (Exception e) {
            Logger.logError(TAG, e);
        }


    }


}

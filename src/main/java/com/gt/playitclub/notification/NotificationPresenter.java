/*
 * Fetches the user's notifications asynchronously through RetrofitClient's getClient4 and passes
 * the returned item list to the view.
 */
package com.gt.playitclub.notification;

import android.content.Context;
import android.util.Log;

import com.gt.playitclub.data.model.NotificationResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationPresenter implements NotificationMVP.Presenter {

    NotificationMVP.View mView;
    Context mContext;

    public NotificationPresenter(NotificationMVP.View mView,
                                 Context context) {
        this.mView = mView;
        this.mContext = context;
    }

    @Override
    public void getUserNotification() {
        RetrofitClient.getClient4().getUserNotification().enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // Only an HTTP success whose body reports status true reaches the view; any other
                // response, and the network failure below, leave the view unchanged and call none
                // of its progress or toast methods.
                if (response.isSuccessful() && response.body().isStatus()) {
                    mView.updateView(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                Log.i("grand", "onFailure: " + t.getMessage());
            }
        });

    }
}

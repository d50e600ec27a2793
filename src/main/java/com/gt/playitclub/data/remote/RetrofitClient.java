package com.gt.playitclub.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every factory returns the same client for the backend named by the setting R.string.backend_url.
 */
public class RetrofitClient {

    private static ApiInterface sApi;

    private static synchronized ApiInterface api() {
        if (sApi == null) {
            final HttpUrl base = HttpUrl.get(PlayItApp.getContext().getString(R.string.backend_url));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // Absolute @Url addresses of other hosts go to the setting's server, path and query kept.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                Request.Builder request = chain.request().newBuilder().url(url);
                // The server knows the user by this token on calls that carry no user id.
                String token = SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN");
                if (token != null) {
                    request.header("x-access-token", token);
                }
                return chain.proceed(request.build());
            }).build();
            sApi = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    // Call.enqueue callers update views from their callbacks.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return sApi;
    }

    public static ApiInterface getClient() {
        return api();
    }

    public static ApiInterface getClient1() {
        return api();
    }

    public static ApiInterface getClient2() {
        return api();
    }

    public static ApiInterface getClient2_1() {
        return api();
    }

    public static ApiInterface getClient3() {
        return api();
    }

    public static ApiInterface getClient4() {
        return api();
    }

    public static ApiInterface getClientAdmin() {
        return api();
    }
}

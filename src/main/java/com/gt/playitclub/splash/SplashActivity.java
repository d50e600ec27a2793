/*
 * Shows the splash screen, then routes to login or home depending on whether an access token is
 * stored. When the package name passes isManSyriaFlavor, a header-enrichment login request runs
 * first, and a successful response is saved to shared preferences. Whether that request succeeds
 * or fails, the flow then reaches checkUserLogin. checkUserLogin waits SPLASH_TIME_SECONDS before
 * manageTime reads the token and starts the next screen, finishing this one.
 */
package com.gt.playitclub.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.login.LoginActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay before routing, in seconds. On the header-enrichment path it starts only after the
     * request returns, so the total wait is the request time plus this.
     */
    private final int SPLASH_TIME_SECONDS = 2;
    @BindView(R.id.splashCoordinatorLayout)
    CoordinatorLayout splashCoordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Utils.getInstance().decorateStatusBar(this);
        PlayItApp.getInstance().logScreenTracks(this);
        if (Utils.getInstance().isManSyriaFlavor(getApplicationContext().getPackageName())) {
            doLoginByHeaderEnrichment();
        } else {
            checkUserLogin();
        }

    }


    public void checkUserLogin() {
        // The timer's completion is observed on an io scheduler thread, so manageTime runs there
        // rather than on the main thread.
        Completable.timer(SPLASH_TIME_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(this::manageTime);
    }


    public void doLoginByHeaderEnrichment() {
        RetrofitClient.getClient1().checkHeaderEnrichmentMtnSyria().enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only a non-null body whose status is true is saved; a successful HTTP
                        // response with status false leaves the stored token untouched.
                        if (response.body() != null && response.body().getStatus()) {
                            LoginResponse loginResponse = response.body();
                            Utils.getInstance().saveLoginResponseDataToSharedPreference(loginResponse);
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
                // Placed after the try so routing still happens when saving the response throws.
                checkUserLogin();

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                checkUserLogin();
                try {
                    // The cast throws for a Throwable that is not an Exception; that
                    // ClassCastException is caught below and printed, and routing was already
                    // started above.
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void manageTime() throws Exception {
        // Only a null token goes to login; any non-null value counts as signed in.
        if (SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN") == null) {
            navToLoginIn();
        } else {
            navToMainActivity();
        }
    }

    private void navToLoginIn() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    private void navToMainActivity() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        finish();
    }

}

/*
 * Runs the login screen's network actions and reports each outcome back through the view
 * interface. Sign-in checks connectivity, calls the login endpoint off the main thread, saves a
 * successful response through the shared-preference utility and opens home; header-enrichment
 * login does the same without credentials through a different client. The subscribe button asks
 * the server for the caller's country and maps its code to a landing-page URL. Forgotten-password
 * requests are routed by the application package name to one of two reset endpoints. Sign-in,
 * subscribe and the Syria reset show a progress indicator before the request and hide it in both
 * callbacks.
 */
package com.gt.playitclub.login;

import android.content.Context;
import android.util.Log;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.CountryOperatorsResponse;
import com.gt.playitclub.data.model.ForgetPasswordResponse;
import com.gt.playitclub.data.model.ForgetPasswordSyriaResponse;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.model.ResetPasswordMTNResponse;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;
import com.gt.playitclub.data.remote.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImplementer implements LoginMvp.LoginPresenterInterface{
    /**
     * Receives every result; callbacks reach it after the request completes, so it is used long
     * after the calling method has returned.
     */
    private LoginMvp.LoginViewInterface mView;
    /**
     * Used for string resources and the package-name lookup; sign-in ignores it and uses the
     * context passed to it instead.
     */
    private Context mContext;
    private static String TAG = LoginPresenterImplementer.class.getSimpleName();

    public LoginPresenterImplementer(LoginMvp.LoginViewInterface view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onSignInBtnClicked(Context mContext, final String phone_num, String password) {
        // Phone and password are forwarded as received, so any input checks must happen in the
        // view before this call.
        doLogin(mContext, phone_num, password);
    }

    @Override
    public void onSubscribeBtnClicked() {
        // Shown before enqueuing so the indicator is visible while the country lookup runs.
        mView.showSubscribeProgressBar();
        RetrofitClient.getClient().getCountriesOperator().enqueue(new Callback<CountryOperatorsResponse>() {
            @Override
            public void onResponse(Call<CountryOperatorsResponse> call, Response<CountryOperatorsResponse> response) {

                // Only a non-null body with a true status opens a page; a false status or empty
                // body just hides the indicator.
                if (response.body() != null && response.body().getStatus()) {
                    String countryCode = response.body().getCountryCode();
                    mView.openSubscribePage(getSubscribeLandingPageUrl(countryCode));
                }
                // Hidden on both branches so the indicator never stays up after a response
                // arrives.
                mView.hideSubscribeProgressBar();
            }

            @Override
            public void onFailure(Call<CountryOperatorsResponse> call, Throwable t) {
                // The cast throws ClassCastException when the throwable is not an Exception; the
                // catch absorbs that so the indicator is still hidden below.
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.hideSubscribeProgressBar();
            }
        });
    }

    // Picks the subscription landing page for the country reported by the server
    private String getSubscribeLandingPageUrl(String countryCode) {
        String prodUrlString;
        // String switches match exactly and case-sensitively, so "eg" or any unlisted code falls
        // to the default Egypt page; for example "DZ" builds a locale-dependent URL, while "SD"
        // returns a fixed one.
        switch(countryCode){
            case "SA":
                prodUrlString = getKSALandingPage();
                break;
            case "EG":
                prodUrlString = getEgyptLandingPage();
                break;
            case "SD":
                prodUrlString = "http://sd.portal.example";
                break;
            case "ET":
                prodUrlString = "http://et.portal.example/AMsubscribe/";
                break;
            case "IN":
                prodUrlString = "http://in.portal.example/subscribe/";
                break;
            case "SN":
                prodUrlString = "http://portal.example/india/";
                break;
            case "DZ":
                prodUrlString = getAlgeriaLandingPage();
                break;
            case "SY":
                prodUrlString = getSyriaLandingPage();
                break;
            default:
                prodUrlString = getEgyptLandingPage();
                break;
        }
        return prodUrlString;
    }

    private String getAlgeriaLandingPage() {
        String landingPageLng = Locale.getDefault().getLanguage();
        String algeriaUrl="http://portal.example/dzsubscribe?langauge=**VAL**";
        String langToReplaceInUrl;

        // The device's default language picks the value that replaces the placeholder: "ar" and
        // "fr" pass through, anything else becomes "en"; a German locale, for example, yields the
        // English variant.
        if(landingPageLng.equalsIgnoreCase("ar")){
            langToReplaceInUrl = "ar";
            algeriaUrl = algeriaUrl.replace("**VAL**",langToReplaceInUrl);
        }else if(landingPageLng.equalsIgnoreCase("fr")){
            langToReplaceInUrl = "fr";
            algeriaUrl = algeriaUrl.replace("**VAL**",langToReplaceInUrl);
        }else{
            langToReplaceInUrl = "en";
            algeriaUrl = algeriaUrl.replace("**VAL**",langToReplaceInUrl);
        }
        return algeriaUrl;
    }

    @Override
    public void onForgetPasswordTvClicked(String phone_num) {
        // Release, plain and debug variants of each country share one branch, so all three build
        // types behave the same.
        String appPackageName = mContext.getApplicationContext().getPackageName();
        switch (appPackageName) {
            case "com.gt.playitclub.mtn.yemen.release":
            case "com.gt.playitclub.mtn.yemen":
            case "com.gt.playitclub.mtn.yemen.debug":
                sendMessageWithPasswordToMtnYemen(phone_num);
                break;


            case "com.gt.playitclub.mtn.syria.release":
            case "com.gt.playitclub.mtn.syria":
            case "com.gt.playitclub.mtn.syria.debug":
                forgetPasswordSyria(phone_num);
                break;

            // Any other package name, including unrelated builds, also uses the Syria reset
            // endpoint.
            default:
                forgetPasswordSyria(phone_num);
                break;
        }

    }

    private void sendMessageWithPasswordToMtnYemen(String phone_num) {
        // Uses the third client and shows no progress indicator; only successful HTTP responses
        // reach the view, other responses are ignored.
        RetrofitClient.getClient3().forgetPasswordApiMtn(phone_num).enqueue(new Callback<ResetPasswordMTNResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordMTNResponse> call, Response<ResetPasswordMTNResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        ResetPasswordMTNResponse resetPasswordResponse = response.body();
                        // A null body throws here, and the catch below leaves the view unchanged.
                        if (resetPasswordResponse.getStatus()) {
                            mView.showSnackbarMessageSentSuccessfully();
                        }else{
                            // The server's message text is compared exactly to choose the
                            // twice-a-day explanation; any other failure text maps to the generic
                            // failure string.
                            if(resetPasswordResponse.getMessage().equals("It is not allowed to change the password twice a day")){
                                mView.showSnackBaronFailureStatus(mContext.getString(R.string.can_not_update_password_twice_a_day));
                            }else {
                                mView.showSnackBaronFailureStatus(mContext.getString(R.string.failed_request_password));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordMTNResponse> call, Throwable t) {
                mView.showSnackbarOnFailureResponse();
            }
        });
    }

    private void forgetPasswordSyria(String phone_num) {
        mView.showForgetPasswordProgressBar();
        RetrofitClient.getClient3().forgetPasswordApiInSyria(phone_num).enqueue(new Callback<ForgetPasswordSyriaResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordSyriaResponse> call, Response<ForgetPasswordSyriaResponse> response) {
                // Hidden before the body is read so the indicator clears even if reading it
                // throws.
                mView.hideForgetPasswordProgressBar();
                try {
                    if (response.isSuccessful()) {
                        ForgetPasswordSyriaResponse resetPasswordResponse = response.body();
                        boolean status = resetPasswordResponse.getStatus();
                        String message;
                        if (status) {
                            message = mContext.getString(R.string.message_with_password_has_sent);
                        } else {
                            message = mContext.getString(R.string.something_went_wrong_try_again_later);
                        }
                        mView.showSnackbar(message);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordSyriaResponse> call, Throwable t) {
                mView.hideForgetPasswordProgressBar();
                // Transport failures show the same generic text as a false status.
                mView.showSnackbar(mContext.getString(R.string.something_went_wrong_try_again_later));
            }
        });
    }

    private void sendMessageWithPassword(String phone_num) {
        RetrofitClient.getClient().forgetPasswordApi(phone_num).enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        ForgetPasswordResponse resetPasswordResponse = response.body();
                        if (resetPasswordResponse.getStatus()) {
                            mView.showSnackbarMessageSentSuccessfully();
                        }else{
                            if(response.message().equals("It is not allowed to change the password twice a day")){
                                mView.showSnackBaronFailureStatus(mContext.getString(R.string.can_not_update_password_twice_a_day));
                            }else {
                                mView.showSnackBaronFailureStatus(mContext.getString(R.string.failed_request_password));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                mView.showSnackbarOnFailureResponse();
            }
        });
    }


    @Override
    public void saveLoginResponseDataToSharedPreference(LoginResponse response) {
        // Delegates to the shared utility, the same call both login paths make on success.
        Utils.saveLoginResponseDataToSharedPreference(response);
    }

    public void doLoginByHeaderEnrichment() {
        // Takes no phone or password; a true status in the response is treated as a completed
        // login, saved and followed by opening home, as in sign-in.
        Call<LoginResponse> result = RetrofitClient.getClient1().checkHeaderEnrichmentMtnSyria();
        result.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                try {
                    if (response.body() != null &&
                            response.body().getStatus()) {
                        LoginResponse data = response.body();
                        Utils.saveLoginResponseDataToSharedPreference(data);
                        Log.i(TAG, response.body().toString());
                        // Reports the login with the user's name and id through the app's tracker
                        // call before navigating.
                        PlayItApp.getInstance().sendKochavaTracker("LogIn By HE ", "Name : " + data.getUserName() +
                                " MSISDN : " + data.getUserId());
                        mView.openHomeActivity();
                    }
                    // Hidden whether the status was true or false, but skipped if anything above
                    // throws.
                    mView.hideProgressBar();
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Failures are only logged; the view is not told, so no snackbar appears.
                try {
                    Logger.logError(TAG, (Exception) t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void doLogin (Context mContext, final String phone_num, String password){
        // Without connectivity the method returns silently: no indicator, no request and no
        // message.
        if (Utils.getInstance().isNetworkAvailable(mContext)) {
            mView.showProgressBar();
            // The Single runs on the I/O scheduler and delivers on the Android main thread, so the
            // view calls below happen on the UI thread.
            RetrofitClient.getClient().loginApiRequest(phone_num, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse response) {
                    try {
                        // A null response or false status is treated as a rejected login and shows
                        // the failure snackbar.
                        if (response != null &&
                                response.getStatus()) {
                            Utils.saveLoginResponseDataToSharedPreference(response);
                            Log.i(TAG, response.toString());
                            PlayItApp.getInstance().sendKochavaTracker("LogIn By API "
                                    , "Name : " + response.getUserName() +
                                    " MSISDN : " + response.getUserId());
                            mView.openHomeActivity();
                        }else{
                            mView.showLoginFailsSnackbar();
                        }
                        mView.hideProgressBar();
                    } catch (Exception e) {
                        Logger.logError(TAG, e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network and HTTP errors show the same snackbar as a rejected login, and the
                    // indicator is hidden before logging.
                    mView.showLoginFailsSnackbar();
                    mView.hideProgressBar();
                    // If the error is not an Exception the cast fails and the empty catch drops
                    // it, so nothing is logged.
                    try {
                        Logger.logError(TAG, (Exception) e);
                    } catch (Exception exception) {
                    }
                }
            });
        }

    }

    @Override
    public void unRegisterNetworkReceiver(Context context, NetworkChangeReceiver receiver) {
        // The receiver registers itself, being passed as both target and argument.
        receiver.unRegisterNetworkReceiver(context, receiver);
    }

    @Override
    public void registerNetworkReceiver(Context context, NetworkChangeReceiver receiver) {
        receiver.registerNetworkReceiver(context, receiver);
    }

    /**
     * Fixed URLs with no locale handling, unlike the Algeria page.
     */
    private String getEgyptLandingPage() {
        return "http://eg.portal.example/signup";
    }

    private String getKSALandingPage() {
        return "http://sa.portal.example/signup";
    }

    private String getSyriaLandingPage(){
        return "http://sy.operator.example/subscribe/syria";
    }
}

/*
 * Runs the subscription screen's three asynchronous Retrofit requests and turns each reply into
 * calls on the view. checkHeaderEnrichment passes user data to the view only when the server
 * reports success. The two subscribe methods hide the subscribe button and show progress before
 * enqueuing, then undo both in every callback. A failed status is mapped from its message code to
 * a string resource shown in a snackbar. The view and context are held from the constructor and
 * shared by every callback.
 */
package com.gt.playitclub.subscribe;

import android.content.Context;
import android.util.Log;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.model.SendSMSWithVerificationCodeResponse;
import com.gt.playitclub.data.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscribePresenterImplementer implements SubscribeMVP.Presenter {

    /**
     * Receives every UI update made from the callbacks, so it must stay valid until pending calls
     * finish.
     */
    private SubscribeMVP.View mView;
    /**
     * Used only to resolve string resources for the snackbar messages.
     */
    private Context mContext ;

    private static String TAG = SubscribePresenterImplementer.class.getSimpleName();

    public SubscribePresenterImplementer(SubscribeMVP.View mView, Context activity) {
        this.mView = mView;
        this.mContext = activity ;
    }

    @Override
    public void checkHeaderEnrichment() {
        // enqueue sends the request off the calling thread, so this method returns before any
        // result exists.
        Call<LoginResponse> call = RetrofitClient.getClient1().checkHeaderEnrichmentMtnSyria();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try {
                    // A non-successful HTTP reply, an empty body or a false status all end here
                    // with no view call, so the screen stays unchanged.
                    if (response.isSuccessful()&&response.body()!=null){
                        if (response.body().getStatus()) {
                            mView.showUserData(response.body());
                        }
                    }
                } catch (Exception e){
                    // Any exception from reading the body or updating the view is logged and
                    // swallowed rather than crashing the callback.
                    Logger.logError(TAG,e);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                try {
                    // If t is not an Exception the cast throws, and the empty catch discards that,
                    // so nothing is logged.
                    Logger.logError(TAG,(Exception) t);
                } catch (Exception e){

                }
            }
        });
    }

    @Override
    public void callHeaderEnrichmentSubscribeApi(String phoneNum, String platform) {
        // Hiding the button before the request keeps the user from sending the same subscription
        // twice while it is pending.
        mView.hideSubscribeBtn();
        mView.showProgressView();

        Call<LoginResponse> call = RetrofitClient.getClient2_1().subscribeByHeaderEnrichment(phoneNum, platform);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Progress and button are restored first, so every reply path, including an
                // unsuccessful HTTP status, returns the screen to an idle state.
                mView.hideProgressView();
                mView.showSubscribeBtn();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        mView.saveUserDataAndDoLogin(response.body());
                    } else {
                        String messageCode = response.body().getMessageCode();
                        String message;

                        // String.valueOf turns a null message code into "null", which avoids a
                        // NullPointerException in the switch and falls through to the default
                        // message.
                        switch (String.valueOf(messageCode)){
                            // Code "22" means the number is already subscribed and "24" an invalid
                            // phone number; any other code, e.g. "30", gets the generic retry
                            // message.
                            case "22": {
                                message = mContext.getString(R.string.user_already_subscribed)  ;
                                mView.showSnackbar(message);
                                break;
                            }

                            case "24":{
                                message = mContext.getString(R.string.invalid_phone_num);
                                mView.showSnackbar(message);
                                break;
                            }

                            default: {
                                mView.showSnackbar(mContext.getString(R.string.something_went_wrong_try_again_later));
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure gets no snackbar; the user only sees the button come back.
                mView.hideProgressView();
                mView.showSubscribeBtn();
                // A NullPointerException raised while logging is caught here, so the callback
                // still completes after the view was restored.
                try {
                    Log.e(TAG, t.getLocalizedMessage());
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void callSubscribeApi(String phoneNum, String platform) {
        mView.hideSubscribeBtn();
        mView.showProgressView();

        // Unlike the header-enrichment path, success here does not log in; the returned user id is
        // handed to the verification screen for the SMS code step.
        Call<SendSMSWithVerificationCodeResponse> call = RetrofitClient.getClient3().sendSMSWithVerificationCode(phoneNum, platform);
        call.enqueue(new Callback<SendSMSWithVerificationCodeResponse>() {
            @Override
            public void onResponse(Call<SendSMSWithVerificationCodeResponse> call, Response<SendSMSWithVerificationCodeResponse> response) {
                mView.hideProgressView();
                mView.showSubscribeBtn();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        mView.openVerificationActivity(response.body().getUserId());
                    } else {
                        String messageCode = response.body().getMessageCode();
                        String message;

                        // Same code mapping as the header-enrichment path, but each branch only
                        // picks the text and a single snackbar call follows the switch.
                        switch (String.valueOf(messageCode)){
                            case "22": {
                                message = mContext.getString(R.string.user_already_subscribed)  ;
                                break;
                            }
                            case"24":{
                                message = mContext.getString(R.string.invalid_phone_num);
                                break;
                            }
                            default: {
                                message = mContext.getString(R.string.something_went_wrong_try_again_later);
                                break;
                            }
                        }
                        mView.showSnackbar(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSMSWithVerificationCodeResponse> call, Throwable t) {
                mView.hideProgressView();
                mView.showSubscribeBtn();
                try {
                    Log.e(TAG, t.getLocalizedMessage());
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }

            }
        });

    }

}

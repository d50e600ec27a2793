/*
 * Runs verification through three requests on RetrofitClient.getClient3(). Verify sends the stored
 * user id with the typed code; a true status chains into the session request. Resend asks for a
 * new SMS for the stored phone number and plan. userId, phoneNum and subscriptionPlan come from
 * the launching intent's extras. userId can later be replaced by a resend answer, and both the
 * verify and session requests read it. showProgress and hideProgress bracket each request and
 * disable both buttons, so no click can start a second request while a reply is pending.
 */
package com.gt.playitclub.verificationCode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.SendSMSWithVerificationCodeResponse;
import com.gt.playitclub.data.model.UserDataAfterSubscribtionResponse;
import com.gt.playitclub.data.model.VerificationCodeCases;
import com.gt.playitclub.data.model.VerificationResponse;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.subscribe.SubscribeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the code sent by SMS after subscribing with a number. A verified code fetches the
 * session, saves it as login does and opens home; a refused one shows why.
 */
public class VerificationCodeActivity extends BaseActivity {
    @BindView(R.id.verification_coordinator)
    CoordinatorLayout verificationCoordinator;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.btn_resend_code)
    Button btnResendCode;
    @BindView(R.id.verification_progress_bar)
    ProgressBar verificationProgressBar;

    /**
     * Null when the intent carries no extras or no value under the tag; the requests are then
     * built with null.
     */
    private String userId;
    private String phoneNum;
    private String subscriptionPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        PlayItApp.getInstance().logScreenTracks(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString(SubscribeActivity.USER_ID_TAG);
            phoneNum = extras.getString(SubscribeActivity.PHONE_NUM);
            subscriptionPlan = extras.getString(SubscribeActivity.SUBSCRIPTION_PLAN);
        }
    }

    @OnClick(R.id.btn_verify)
    public void onVerifyBtnClicked() {
        String code = etVerificationCode.getText().toString().trim();
        // Trimming first makes a whitespace-only entry count as empty, so it gets the field error
        // and no request is sent.
        if (TextUtils.isEmpty(code)) {
            etVerificationCode.setError(getString(R.string.error_field_required));
            return;
        }
        showProgress();
        RetrofitClient.getClient3().sendVerificationCodeTopApi(userId, code).enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                VerificationResponse body = response.body();
                // A missing body, or a null or false status, counts as refusal;
                // Boolean.TRUE.equals keeps a null status from throwing on unboxing.
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getStatus())) {
                    // Progress stays shown and the buttons stay disabled here; the session
                    // callback hides them once that request ends.
                    getSessionAndOpenHome();
                } else {
                    hideProgress();
                    // With no body, as on an error response, the message code is null and the
                    // generic message is shown.
                    showSnackbar(getMessageOfCode(body != null ? body.getMessageCode() : null));
                }
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                hideProgress();
                showSnackbar(getString(R.string.something_went_wrong_try_again_later));
            }
        });
    }

    @OnClick(R.id.btn_resend_code)
    public void onResendCodeClicked() {
        showProgress();
        RetrofitClient.getClient3().sendSMSWithVerificationCode(phoneNum, subscriptionPlan).enqueue(new Callback<SendSMSWithVerificationCodeResponse>() {
            @Override
            public void onResponse(Call<SendSMSWithVerificationCodeResponse> call, Response<SendSMSWithVerificationCodeResponse> response) {
                // Hidden before either branch, so the buttons come back on success and failure
                // alike.
                hideProgress();
                SendSMSWithVerificationCodeResponse body = response.body();
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getStatus())) {
                    // The new code belongs to the id this answer gives, when it gives one.
                    if (body.getUserId() != null) {
                        userId = body.getUserId();
                    }
                    showSnackbar(getString(R.string.verification_code_resent));
                } else {
                    showSnackbar(getString(R.string.something_went_wrong_try_again_later));
                }
            }

            @Override
            public void onFailure(Call<SendSMSWithVerificationCodeResponse> call, Throwable t) {
                hideProgress();
                showSnackbar(getString(R.string.something_went_wrong_try_again_later));
            }
        });
    }

    /**
     * Second step after a verified code: fetches the user's data for userId and stores it before
     * opening home. On any failure the user stays on this screen with the buttons enabled again.
     */
    private void getSessionAndOpenHome() {
        RetrofitClient.getClient3().getUserDataAfterSubscription(userId).enqueue(new Callback<UserDataAfterSubscribtionResponse>() {
            @Override
            public void onResponse(Call<UserDataAfterSubscribtionResponse> call, Response<UserDataAfterSubscribtionResponse> response) {
                hideProgress();
                UserDataAfterSubscribtionResponse body = response.body();
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getStatus())) {
                    Utils.getInstance().saveLoginResponseDataToSharedPreference(body);
                    // Clears the subscribe screens, so Back from home does not return to them.
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    showSnackbar(getString(R.string.something_went_wrong_try_again_later));
                }
            }

            @Override
            public void onFailure(Call<UserDataAfterSubscribtionResponse> call, Throwable t) {
                hideProgress();
                showSnackbar(getString(R.string.something_went_wrong_try_again_later));
            }
        });
    }

    /**
     * Maps the server's message code to user text: fifteenth gives the wrong-code text, thirteenth
     * the expired text, and twelfth the not-paid text. Any other code, and null, falls through to
     * the generic error, since each test calls equals on the constant.
     */
    private String getMessageOfCode(String messageCode) {
        if (VerificationCodeCases.fifteenth.equals(messageCode)) {
            return getString(R.string.verification_wrong_code);
        } else if (VerificationCodeCases.thirteenth.equals(messageCode)) {
            return getString(R.string.verification_code_expired);
        } else if (VerificationCodeCases.twelfth.equals(messageCode)) {
            return getString(R.string.verification_not_paid);
        }
        return getString(R.string.something_went_wrong_try_again_later);
    }

    private void showSnackbar(String msg) {
        // All feedback on this screen goes through this one call on the coordinator layout.
        SnackBarColored.info(verificationCoordinator, msg, null);
    }

    /**
     * Disabling both buttons, not just the one pressed, keeps a verify and a resend from running
     * at once.
     */
    private void showProgress() {
        verificationProgressBar.setVisibility(View.VISIBLE);
        btnVerify.setEnabled(false);
        btnResendCode.setEnabled(false);
    }

    /**
     * Undoes showProgress exactly. Each request path calls it once when its request ends, except
     * verify success, which leaves it to the session request.
     */
    private void hideProgress() {
        verificationProgressBar.setVisibility(View.GONE);
        btnVerify.setEnabled(true);
        btnResendCode.setEnabled(true);
    }
}

/*
 * Declares the contract between the login screen and its presenter: the view side offers progress
 * indicators, snackbars, input validation and navigation, while the presenter side takes user
 * actions and forwards network-receiver lifecycle calls.
 */
package com.gt.playitclub.login;

import android.content.Context;
import android.widget.EditText;

import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;

public interface LoginMvp {
    /**
     * Implemented by the screen; the presenter calls these from request callbacks to show
     * progress, report outcomes and navigate to home or the subscribe page.
     */
    interface LoginViewInterface {
        void openHomeActivity();
        void openSubscribeActivity();
        void showSnackbar(String message);
        void showSnackbarNoInternetConnection();
        void showSnackBaronFailureStatus(String statusResponseMessage);
        void showSnackbarOnFailureResponse();
        void showForgetPasswordProgressBar();
        void hideForgetPasswordProgressBar();
        void showSnackbarMessageSentSuccessfully();
        void showLoginFailsSnackbar();

        boolean validatePassword(EditText editTextPassword);
        boolean validateInput(EditText editTextPhoneNum);
        void showProgressBar();
        void hideProgressBar();
        void hideSnackbar();
        void showSubscribeProgressBar();
        void hideSubscribeProgressBar();
        void openSubscribePage(String subscribeLandingPageUrl);
    }

    /**
     * Called by the screen on user actions; the register and unregister methods take the receiver
     * so it can be handed back to itself.
     */
    interface LoginPresenterInterface {
        void onSignInBtnClicked(Context mContext, String phone_num, String password);
        void saveLoginResponseDataToSharedPreference(LoginResponse response);
        void unRegisterNetworkReceiver(Context mContext, NetworkChangeReceiver receiver);
        void registerNetworkReceiver(Context mContext, NetworkChangeReceiver receiver);
        void onSubscribeBtnClicked();
        void onForgetPasswordTvClicked(String phone_num);
    }
}

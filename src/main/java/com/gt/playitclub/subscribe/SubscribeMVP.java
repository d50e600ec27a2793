/*
 * Declares the presenter and view contracts between SubscribeActivity and its presenter.
 */
package com.gt.playitclub.subscribe;

import com.gt.playitclub.data.model.LoginResponse;

public interface SubscribeMVP {
    interface Presenter {
         /**
          * The second argument receives the plan code from getSubscribePlanFromSpinner, such as
          * "wr" or "dr".
          */
         void callSubscribeApi(String phone, String company);
         void callHeaderEnrichmentSubscribeApi(String phone, String company);
         /**
          * Called from the activity's onStart when mobile data is on and the flavor check passes.
          */
         void checkHeaderEnrichment();
    }

    interface View {
        String getPhoneNum();
        void openVerificationActivity(String userId);
        void showSnackbar(String msg);
        String getSubscribePlanFromSpinner();
        void showProgressView();
        void hideProgressView();
        void showSubscribeBtn();
        void hideSubscribeBtn();
        void showUserData(LoginResponse loginResponse);
        void saveUserDataAndDoLogin(LoginResponse loginResponse);
     }
}

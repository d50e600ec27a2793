/*
 * Defines the contract between the profile screen and its presenter. View lists what the presenter
 * may ask the screen to do: toggle progress, fill or reset fields, set the photo and show
 * messages. Presenter lists what the screen calls for permissions, image picking, input checks,
 * local caching, and the profile fetch and update requests. An implementation of Presenter holds a
 * View and calls back into it when its work finishes.
 */
package com.gt.playitclub.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.gt.playitclub.data.model.UpdateUserDataResponse;
import com.gt.playitclub.data.model.UserProfileData;

import java.io.File;

public interface ProfileMVP {
    /**
     * Calls the presenter makes into the screen, often from network callbacks.
     */
    interface View {
        void showProgressBar();

        void hideProgressBar();

        void fillUserDataResponse(UserProfileData userDataResponse);

        void makeViewsEditable();

        void fillUserData();

        void makeCameraIconVisible();

        void getUpdatedDataFromUser(UpdateUserDataResponse updateUserProfileData);

        void setProfileImage(Bitmap bitmap);

        void showToast(String msg);

        void resetProfileView();

        void showSnackBar(String msg);

        void hideSwipeRefresh();

        void resetProfileImageOnFailUpdate();
    }

    /**
     * Calls the screen makes into the presenter.
     */
    interface Presenter{
        void onAttach(Context mContext);

        void onDetach();

        void onRequiresStoragePermissions(Activity activity);

        void onRequiresCameraPermissions(Activity activity);

        void onImageProfileContainerClicked(Activity activity);

        String readFromSharedPreference(String key);

        void putToSharedPreference(UserProfileData userDataResponse);

        /**
         * Receives the result of the gallery or camera request the presenter started, using the
         * same request codes.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        boolean isPermissionGranted();

        void openSettingDialog();

        boolean isStartWithSpicialCharacter(String fullName);

        boolean validateEmail(String email);

        void getUserProfileDataFromWebService();

        /**
         * ProfilePresenter accepts a null imageFile and then builds no new photo part.
         */
        void updateUserProfileData(String userId, String name, File imageFile, String email, boolean autoRenewelStatus);

        /**
         * Path of the last image saved from a pick or capture, or null after onAttach.
         */
        String getBitmapImageUrl();

        void putToSharedPreferenceUpdatedData(UpdateUserDataResponse body);
    }
}

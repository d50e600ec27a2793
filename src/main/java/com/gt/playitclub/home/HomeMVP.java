/*
 * Declares the contract between the home screen and its presenter. View lists what the screen can
 * be told to show or update. Presenter lists the work the screen can request: fragment navigation,
 * permission checks, and profile, game-count, version, network and subscription calls. Most
 * Presenter methods return void and take the activity, context or FragmentManager as arguments.
 * Results therefore have to come back through View methods, and the caller supplies the Android
 * objects on each call.
 */
package com.gt.playitclub.home;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gt.playitclub.data.model.BuildInfoRecords;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;

public interface HomeMVP {
    interface View {
        void initializeUI();
        void initializeListners();
        void initializeGameCount();
        void drawerManager();
        void fillDrawerData();
        void dismissSnackBar();
        void showSnackBar(String msg);
        void showToast(String msg);
        void setCurrentFragment(Fragment fragment);
        void getUserDataFromRService(UserProfileData userProfileData);
        void setUserGameCount(int gamesCount);
        void hideUserGameCountProgressBar();
        void showUserGameCountProgressBar();
        void showMenuProgressBar();
        void hideMenuProgressBar();
        void showHomeFragment();
        void showLeaderBoard();
        void showUserGamesFragment();
        void showProfileFragment();
        void showSearchFragment();
        void showFAQ();
        void showTermsOfConditions();
        void onVersionUpdateChecked(BuildInfoRecords buildInfoRecords);
        void showConfirmLogoutDialog();
        void doLogout();
        void setCheckedBottomBarItemFocus(int id);
        void onUserSubscribeEnds();

    }

    /**
     * Navigation methods take the activity and FragmentManager on every call instead of holding
     * them, so the caller must pass instances that are still valid at that moment.
     */
    interface Presenter {

        void addFragmentStack(AppCompatActivity context, Fragment fragment);
        /**
         * Returns nothing, so a loaded profile can reach the screen only through another path,
         * such as View.getUserDataFromRService.
         */
        void getUserProfileDataFromWebService();
        void putProfileDataToSharedPreferences(UserProfileData userProfileData);
        void getUserGamesCountFromApi();
        void saveUserGamesCount(int userGamesCount);
        void onShowProfile(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowSearchFragment(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowFAQ(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowLeaderBoardFragment(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowUserGames(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowNotification(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void onShowTermsAndConditions(final AppCompatActivity activity, final FragmentManager fragmentManager);
        void updateBottomNavigationBarView(final FragmentManager fragmentManager);
        void onRequiresStoragePermissions(final Activity activity);
        void onRequiresCameraPermissions(final Activity activity);
        /**
         * The check methods answer synchronously with a boolean. The onRequires methods return
         * void, so their outcome arrives later through onRequestPermissionsResult, which takes the
         * platform callback's arguments plus the activity.
         */
        boolean onCheckStoragePermissions(Activity activity);
        boolean onCheckCameraPermissions(Activity activity);
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity);
        void replaceFragment(Fragment fragmentToShow, FragmentManager fragmentManager, int frameLayoutId);
        void removeFragmentFromStack(Fragment fragmentToShow, FragmentManager fragmentManager, int frameLayoutId);
        void addFragment(Fragment fragmentToShow, FragmentManager fragmentManager, int frameLayoutId);
        void clearSharedPreferencesOnLogout();
        void checkVersionUpdate(Context context);
        /**
         * The receiver is passed in rather than created, so the caller owns it and can hand the
         * same instance to unRegisterNetworkReceiver.
         */
        void registerNetworkReceiver(Context context, NetworkChangeReceiver receiver);
        void unRegisterNetworkReceiver(Context context, NetworkChangeReceiver receiver);
        void sendSMSWithVerificationToApiToMakeUserUnsubscribe(String msisdn);
        void getUserSubscribe();

    }
}

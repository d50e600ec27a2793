/*
 * Home screen presenter that turns view events into network calls, runtime permission requests,
 * fragment navigation and shared-preference writes, and reports results back through HomeMVP.View
 * callbacks. The subscription and profile calls read the stored user id under
 * "PREF_KEY_CURRENT_USER_ID". When it is missing, the subscription check reports the subscription
 * as ended and the profile load just hides its spinner. Permission handling runs in a set order:
 * an onCheck method shows a dialog, its OK button calls the matching onRequires method, and a
 * storage denial passed to onRequestPermissionsResult goes on to a camera request. The onShow
 * methods skip navigation when a fragment of the same type is already on top of FragmentStack;
 * otherwise they highlight a bottom bar item where there is one and push a new fragment.
 */
package com.gt.playitclub.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.BuildInfoRecords;
import com.gt.playitclub.data.model.UnSubscribeResponse;
import com.gt.playitclub.data.model.UserGamesCountResponse;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.data.model.UserProfileResponse;
import com.gt.playitclub.data.model.UserSubscribe;
import com.gt.playitclub.data.model.UserSubscribeResponse;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.faq.FAQFragment;
import com.gt.playitclub.leaderBoard.LeaderBoardFragment;
import com.gt.playitclub.myPoints.MyPointsFragment;
import com.gt.playitclub.notification.NotificationFragment;
import com.gt.playitclub.playOnline.PlayOnlineFragment;
import com.gt.playitclub.profile.ProfileFragment;
import com.gt.playitclub.search.SearchFragment;
import com.gt.playitclub.terms.TermsAndConditionFragment;
import com.gt.playitclub.userGames.UserGamesFragment;

import io.github.fragmentstack.FragmentStack;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Home Presenter which handles the interaction between the view and  business logic methods.
 *
 */
public class HomePresenter implements HomeMVP.Presenter {

    /**
     * Log tag built from the fully qualified class name, shared by every log call here.
     */
    private final String TAG = HomePresenter.class.getName();

    /**
     * Target of every result callback; the presenter holds it for its whole lifetime and never
     * replaces it.
     */
    private final HomeMVP.View mView;
    /**
     * Used for the package name sent with the subscription check and for toast strings; methods
     * that take their own Activity argument use that one instead.
     */
    private final Activity mActivity;
    /**
     * Instance helper used only to build the permission dialogs; the preference helpers further
     * down go through Utils.getInstance() instead.
     */
    private Utils utils = null;


    /**
     * Both collaborators are fixed here; no setter exists, so a new presenter is needed for a new
     * view or activity.
     */
    public HomePresenter(HomeMVP.View view, Activity activity) {
        mView = view;
        mActivity = activity;
        utils = new Utils();
    }

    @Override
    public void checkVersionUpdate(Context context) {
        // The app's package name is the lookup key for build info. The request runs on the io
        // scheduler and the result is delivered on the main thread, so the view can touch UI in
        // onVersionUpdateChecked. A failure is only logged, and the view gets no callback.
        RetrofitClient.getClient1()
                .getBuildInfo(context.getPackageName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BuildInfoRecords>() {
                    @Override
                    public void accept(BuildInfoRecords buildInfoRecords) throws Exception {
                        mView.onVersionUpdateChecked(buildInfoRecords);
                    }
                }, e -> Log.e(TAG, "checkVersionUpdate : Fail"));
    }

    /* This method is used to fire request for storage permission */
    @Override
    public void onRequiresStoragePermissions(Activity activity) {
        // Both storage permissions are requested together, but only WRITE_EXTERNAL_STORAGE decides
        // whether to ask at all.
        String[] storagePermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Activity.requestPermissions exists only from API 23 (M); below that, permissions are
            // granted at install time, so nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(storagePermissions, AppConstants.RC_STORAGE);
            }
        }
    }

    /* This method is used to fire request for camera permission */
    @Override
    public void onRequiresCameraPermissions(Activity activity) {
        // Same pattern as the storage request: ask only when CAMERA is currently denied, and only
        // on API 23 or higher.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, AppConstants.RC_CAMERA);
            }
        }
    }

    /* This method is called with the result of the storage and camera permission requests */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, Activity activity) {

        // These request codes must match the ones passed to requestPermissions in
        // onRequiresStoragePermissions (RC_STORAGE) and onRequiresCameraPermissions (RC_CAMERA).
        // A denied storage request goes on to ask for the camera; a granted one stops there.
        switch (requestCode) {
            case AppConstants.RC_STORAGE: {
                // If storage request is denied
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Called right away from the result callback, so the camera prompt follows the
                    // storage prompt with no further user action.
                    onRequiresCameraPermissions(activity);
                }
                break;
            }
            case AppConstants.RC_CAMERA: {
                // If request is granted
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            }
        }
    }

    /* This method validates whether the storage permission is granted or not first else shows an alert dialog */
    @Override
    public boolean onCheckStoragePermissions(final Activity activity) {

        // Returns false while the dialog is up, so callers must stop and try again after the user
        // responds; the result of the request is not returned here.
        if (PermissionChecker.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // The boolean true is passed straight to the helper's dialog builder; its meaning is
            // set by Utils.showAlertDialog.
            utils.showAlertDialog(activity,
                    activity.getString(R.string.permission_dialog_title),
                    activity.getString(R.string.grant_storage_permission),
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel),
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK starts the real system request; its outcome arrives later through
                            // onRequestPermissionsResult with code RC_STORAGE.
                            onRequiresStoragePermissions(activity);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; nothing is requested and the caller
                            // has already been told false.
                            dialog.dismiss();
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    /* This method validates whether the camera permission is granted or not first else shows an alert dialog */
    @Override
    public boolean onCheckCameraPermissions(final Activity activity) {

        // Mirrors the storage check but tests CAMERA and uses the general grant_permissions
        // message.
        if (PermissionChecker.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            utils.showAlertDialog(activity,
                    activity.getString(R.string.permission_dialog_title),
                    activity.getString(R.string.grant_permissions),
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel),
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The outcome of this request arrives later with code RC_CAMERA.
                            onRequiresCameraPermissions(activity);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void replaceFragment(Fragment mCurrentFragment,
                                FragmentManager mFragmentManager, int mFrameLayoutId) {
        // Any exception from the transaction, such as committing after state is saved, is logged
        // and swallowed, so the view's current fragment is not updated on failure.
        try {
            FragmentTransaction fragmentTransaction;
            fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // Replaces whatever is in the container and adds no back stack entry, so Back will not
            // return to the previous fragment.
            fragmentTransaction.replace(mFrameLayoutId, mCurrentFragment, mCurrentFragment.getTag());
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();
            Log.e(TAG, mCurrentFragment.getClass().getName());
            // Runs after commit() is scheduled, so the view is told the new fragment before the
            // transaction has actually run.
            mView.setCurrentFragment(mCurrentFragment);
        } catch (Exception e) {
            Logger.logError("ReplaceFragment : ", e);
        }
    }

    @Override
    public void addFragment(Fragment mCurrentFragment,
                            FragmentManager mFragmentManager, int mFrameLayoutId) {
        try {
            FragmentTransaction fragmentTransaction;
            fragmentTransaction = mFragmentManager.beginTransaction();
            // The back stack entry is named after the fragment's class, and each call adds one
            // entry; removeFragmentFromStack pops these entries.
            fragmentTransaction.addToBackStack(mCurrentFragment.getClass().getName());
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // add() stacks the fragment over the existing ones instead of removing them, unlike
            // replaceFragment.
            fragmentTransaction.add(mFrameLayoutId, mCurrentFragment, mCurrentFragment.getTag());
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();
            Log.e(TAG, mCurrentFragment.getClass().getName());
            mView.setCurrentFragment(mCurrentFragment);
        } catch (Exception e) {
            Logger.logError("ReplaceFragment : ", e);
        }
    }

    @Override
    public void getUserSubscribe() {
        final String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        // Having no stored user id counts the same as a lapsed subscription and goes straight to
        // onUserSubscribeEnds.
        if (userId != null) {
            UserSubscribe userSubscribe = new UserSubscribe();
            userSubscribe.setPackageName(mActivity.getPackageName());
            userSubscribe.setUserPhone(userId);
            RetrofitClient.getClient().getUserSubscribeStatus(userSubscribe).enqueue(new Callback<UserSubscribeResponse>() {
                @Override
                public void onResponse(Call<UserSubscribeResponse> call, Response<UserSubscribeResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        UserSubscribeResponse subscribeStatus = response.body();
                        if (subscribeStatus != null) {
                            // Comparing the toString() form with "false", ignoring case, matches
                            // both a Boolean false and a "false" or "FALSE" string. Any other
                            // status leaves the view alone. getStatus() must not be null here.
                            if (subscribeStatus.getStatus().toString().equalsIgnoreCase("false")) {
                                mView.onUserSubscribeEnds();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserSubscribeResponse> call, Throwable t) {
                    // A network failure counts as neither subscribed nor unsubscribed; it is only
                    // logged.
                    Log.e(TAG, "getUserSubscribeStatus : Fail");
                }
            });
        } else {
            mView.onUserSubscribeEnds();
        }
    }

    @Override
    public void sendSMSWithVerificationToApiToMakeUserUnsubscribe(String userId) {
        RetrofitClient.getClient3().sendSMSWithVerificationCodeToUnSubscribe(userId).enqueue(new Callback<UnSubscribeResponse>() {
            @Override
            public void onResponse(Call<UnSubscribeResponse> call, Response<UnSubscribeResponse> response) {

                // On a 2xx reply, a true status or an already-unsubscribed flag both end the
                // session. The view logs out first, then stored preferences are cleared.
                // getAlreadyUnsubscribed() is read only when getStatus() is false.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        mView.doLogout();
                        clearSharedPreferencesOnLogout();
                    } else if (response.body().getAlreadyUnsubscribed()) {
                        mView.doLogout();
                        clearSharedPreferencesOnLogout();
                    } else {
                        // The server answered but refused, so the user stays logged in and sees
                        // the cant_unsubscribe message.
                        mView.showToast(mActivity.getString(R.string.cant_unsubscribe));
                    }
                } else {
                    // Non-2xx replies show the generic retry message and keep the session.
                    mView.showToast(mActivity.getString(R.string.something_went_wrong_try_again_later));
                }
            }

            @Override
            public void onFailure(Call<UnSubscribeResponse> call, Throwable t) {
                // A network failure shows no toast; the user gets no feedback beyond the log.
                try {
                    Log.e(TAG, t.getMessage());
                } catch (NullPointerException exception) {
                    Log.e(TAG, exception.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void getUserGamesCountFromApi() {
        // Every path below hides this spinner again, including failures and exceptions.
        mView.showUserGameCountProgressBar();
        RetrofitClient.getClient3().getUserGamesCount().enqueue(new Callback<UserGamesCountResponse>() {
            @Override
            public void onResponse(Call<UserGamesCountResponse> call, Response<UserGamesCountResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only a "success" status with a non-null count updates the number.
                        // Example: status "error" or a null count sets 0.
                        if (response.body().getStatus().equals("success") && response.body().getData().getMyGamesCount() != null) {
                            mView.hideUserGameCountProgressBar();
                            mView.setUserGameCount(response.body().getData().getMyGamesCount());
                        } else {
                            mView.hideUserGameCountProgressBar();
                            // A failed status resets the displayed count to 0 rather than keeping
                            // the old value.
                            mView.setUserGameCount(0);
                        }
                    } else {
                        // An HTTP error hides the spinner but leaves whatever count was shown
                        // before.
                        mView.hideUserGameCountProgressBar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.hideUserGameCountProgressBar();
                    mView.setUserGameCount(0);
                }
            }

            @Override
            public void onFailure(Call<UserGamesCountResponse> call, Throwable t) {
                mView.hideUserGameCountProgressBar();
                try {
                    Log.e(TAG, t.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getUserProfileDataFromWebService() {
        // The menu spinner is hidden on every branch: success, false status, failure and missing
        // user id.
        mView.showMenuProgressBar();
        String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        if (userId != null) {
            RetrofitClient.getClient().getUserProfileData(userId).enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    if (response.isSuccessful()) {
                        UserProfileResponse userProfileResponse = response.body();
                        // A false status sends nothing to the view; the drawer keeps its previous
                        // data. The body is assumed non-null on a 2xx reply.
                        if (userProfileResponse.getStatus()) {
                            mView.getUserDataFromRService(userProfileResponse.getProfile());
                        }
                    }
                    mView.hideMenuProgressBar();
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    mView.hideMenuProgressBar();
                    try {
                        // The cast assumes the Throwable is an Exception; the surrounding catch
                        // absorbs the ClassCastException if it is an Error.
                        Logger.logDebug(TAG, (Exception) t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mView.hideMenuProgressBar();
        }
    }

    @Override
    public void removeFragmentFromStack(Fragment fragment, FragmentManager mFragmentManager, int mFrameLayoutId) {
            // Only pops when more than one entry exists, so the last entry is never removed here.
            // Example: with count 3, the entry at index 2 is popped by its id, and
            // POP_BACK_STACK_INCLUSIVE removes that entry itself, leaving 2.
            int count = mFragmentManager.getBackStackEntryCount();
            if (count > 1) {
                mFragmentManager.popBackStack(mFragmentManager.getBackStackEntryAt(count - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
    }

    @Override
    public void clearSharedPreferencesOnLogout() {
        // Delegates to the shared Utils singleton; called right after doLogout in the unsubscribe
        // flow.
        Utils.getInstance().removeSharedPreferencesOnLogout();
    }

    @Override
    public void putProfileDataToSharedPreferences(UserProfileData profileData) {
        // If saving throws a NullPointerException, for example for a null profile, it is ignored
        // and fillDrawerData is skipped, so the drawer keeps its old data.
        try {
            Utils.getInstance().putProfileDataToSharedPreferences(profileData);
            mView.fillDrawerData();
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void saveUserGamesCount(int gamesCount) {
        // The count is stored under "key_user_game_count"; it is written only here, and this
        // method makes no network call.
        SharedPreferencesManager.put("key_user_game_count", gamesCount);
    }

    @Override
    public void unRegisterNetworkReceiver(Context context, NetworkChangeReceiver networkChangeReceiver) {
        // Pure delegation: the receiver unregisters itself against the given context.
        networkChangeReceiver.unRegisterNetworkReceiver(context, networkChangeReceiver);
    }

    @Override
    public void registerNetworkReceiver(Context context, NetworkChangeReceiver networkChangeReceiver) {
        // Pure delegation: the receiver registers itself against the given context.
        networkChangeReceiver.registerNetworkReceiver(context, networkChangeReceiver);
    }

    @Override
    public void onShowProfile(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        // Prevents stacking a second profile screen on top of an existing one. The bottom bar is
        // only re-highlighted when navigation actually happens.
        if (FragmentStack.of(mActivity).getLastFragment() instanceof ProfileFragment) {
            return;
        }
        mView.setCheckedBottomBarItemFocus(R.id.navigation_profile);
        addFragmentStack(mActivity, new ProfileFragment());
    }

    @Override
    public void onShowTermsAndConditions(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        if (FragmentStack.of(mActivity).getLastFragment() instanceof TermsAndConditionFragment) {
            return;
        }
        // Terms has no bottom bar item, so the current highlight is left unchanged.
        addFragmentStack(mActivity, new TermsAndConditionFragment());
    }

    @Override
    public void onShowNotification(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        if (FragmentStack.of(mActivity).getLastFragment() instanceof NotificationFragment) {
            return;
        }
        // Notifications have no bottom bar item either; the highlight stays as it was.
        addFragmentStack(mActivity, new NotificationFragment());
    }

    @Override
    public void onShowUserGames(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        if (FragmentStack.of(mActivity).getLastFragment() instanceof UserGamesFragment) {
            return;
        }
        // The games tab is highlighted before the fragment is pushed, so the bar changes even
        // though the transaction runs later.
        mView.setCheckedBottomBarItemFocus(R.id.navigation_gameList);
        addFragmentStack(mActivity, new UserGamesFragment());
    }

    @Override
    public void onShowLeaderBoardFragment(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        // The guard checks for MyPointsFragment, and that is also the fragment pushed, while the
        // leaderBoard tab is highlighted.
        if (FragmentStack.of(mActivity).getLastFragment() instanceof MyPointsFragment) {
            return;
        }
        mView.setCheckedBottomBarItemFocus(R.id.navigation_leaderBoard);
        addFragmentStack(mActivity, new MyPointsFragment());
    }

    @Override
    public void onShowFAQ(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        // FAQ opens without touching the bottom bar highlight.
        if (FragmentStack.of((mActivity)).getLastFragment() instanceof FAQFragment){
            return;
        }
        addFragmentStack(mActivity, new FAQFragment());
    }

    @Override
    public void onShowSearchFragment(AppCompatActivity mActivity, FragmentManager mFragmentManager) {
        // Search opens without touching the bottom bar highlight.
        if (FragmentStack.of((mActivity)).getLastFragment() instanceof SearchFragment){
            return;
        }
        addFragmentStack(mActivity, new SearchFragment());
    }

    @Override
    public void addFragmentStack(AppCompatActivity mActivity, Fragment mFragment) {
        // All onShow methods push through FragmentStack, not through addFragment, so the back
        // stack naming above does not apply to them.
        FragmentStack.of(mActivity).add(mFragment);
    }

    /*
    * Highlights the bottom bar item that matches the topmost fragment.
    * */

    @Override
    public void updateBottomNavigationBarView(FragmentManager mFragmentManager) {
        // Takes the last fragment in the manager's list as the topmost one and maps its type to a
        // tab. Example: if MyPointsFragment is last, the leaderBoard item is highlighted.
        Fragment mFragment = mFragmentManager.getFragments().get(mFragmentManager.getFragments().size() - 1);
        if (mFragment != null && mFragment instanceof PlayOnlineFragment) {
            mView.setCheckedBottomBarItemFocus(R.id.navigation_home);
        } else if (mFragment != null && mFragment instanceof UserGamesFragment) {
            mView.setCheckedBottomBarItemFocus(R.id.navigation_gameList);
        } else if (mFragment != null && mFragment instanceof ProfileFragment) {
            mView.setCheckedBottomBarItemFocus(R.id.navigation_profile);
        } else if (mFragment != null && mFragment instanceof MyPointsFragment) {
            mView.setCheckedBottomBarItemFocus(R.id.navigation_leaderBoard);
        } else {
            mView.setCheckedBottomBarItemFocus(R.id.navigation_home);
        }
    }

}

/*
 * Runs the signed-in home screen: a side drawer, a bottom navigation bar and one fragment
 * container driven by FragmentStack, with HomePresenter doing the data loading, preference writes
 * and most fragment navigation. onCreate binds the views first, then builds the presenter and
 * registers the container, stores this activity in static listener fields of adapters,
 * ProfileFragment and DownloadReceiver, binds the download service, checks the launch intent and
 * finally fetches and uploads the Firebase messaging token. Most clicks and adapter callbacks only
 * toggle the drawer and forward a request to the presenter along with the shared fragmentManager.
 * User name, email, picture, id and token status are shared with the rest of the app through
 * SharedPreferencesManager keys.
 */
package com.gt.playitclub.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gt.playitclub.BuildConfig;
import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.adapters.CustomViewPager;
import com.gt.playitclub.data.adapters.GamesListRecyclerViewAdapter;
import com.gt.playitclub.data.adapters.HomeGamesRecyclerViewDataAdapter;
import com.gt.playitclub.data.adapters.HomeGamesSectionListDataAdapter;
import com.gt.playitclub.data.adapters.MoreGamesRecyclerViewAdapter;
import com.gt.playitclub.data.adapters.SearchAdapter;
import com.gt.playitclub.data.downloadService.DownloadManagerHelper;
import com.gt.playitclub.data.downloadService.DownloadReceiver;
import com.gt.playitclub.data.downloadService.DownloadReceiverListener;
import com.gt.playitclub.data.downloadService.DownloadServiceConnection;
import com.gt.playitclub.data.model.BuildInfoRecords;
import com.gt.playitclub.data.model.CheckPermissions;
import com.gt.playitclub.data.model.NotificationRecords;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.gameDetails.GameDetailsFragment;
import com.gt.playitclub.language.LanguageFragment;
import com.gt.playitclub.login.LoginActivity;
import com.gt.playitclub.moreGames.MoreGamesFragment;
import com.gt.playitclub.playOnline.PlayOnlineFragment;
import com.gt.playitclub.profile.ProfileFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.fragmentstack.FragmentStack;
import io.github.fragmentstack.PageManager;
import io.github.fragmentstack.listeners.FragmentPagerTransitionInterceptor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeActivity extends BaseActivity implements
        HomeMVP.View,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        HomeGamesSectionListDataAdapter.AdapterListner,
        HomeGamesRecyclerViewDataAdapter.AdapterListner,
        MoreGamesRecyclerViewAdapter.MoreGamesAdapterListener,
        GamesListRecyclerViewAdapter.GamesListAdapterListner,
        SearchAdapter.SearchAdapterListner,
        ProfileFragment.UpdateUserDataListner,
        NetworkChangeReceiver.NetworkReceiverListener,
        CheckPermissions,
        DownloadReceiverListener {


    /**
     * Canonical class name, used as the log tag for the android Log calls below.
     */
    public static final String TAG = HomeActivity.class.getCanonicalName();
    @BindView(R.id.ib_search)
    ImageButton searchImageBtn;
    @BindView(R.id.actionbartop)
    LinearLayout actionbartop;
    @BindView(R.id.appBarMenuIb)
    ImageButton appBarMenuIb;
    @BindView(R.id.actionBarLogo)
    ImageView actionBarLogo;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.mFrameLayoutHomeAcivity)
    FrameLayout mFrameLayoutHomeAcivity;
    @BindView(R.id.mViewPagerContainer)
    CustomViewPager mViewPagerContainer;
    @BindView(R.id.homeBottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.btn_leader_board)
    Button btnLeaderBoard;
    @BindView(R.id.home_drawer_tv)
    Button homeDrawerTv;
    @BindView(R.id.faq_drawer_tv)
    Button faqDrawerTv;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_header_li)
    LinearLayout drawerHeaderLi;
    @BindView(R.id.drawer_profile_image)
    CircleImageView drawerProfileImage;
    @BindView(R.id.drawer_profile_name_tv)
    TextView drawerProfileNameTv;
    @BindView(R.id.drawer_profile_email_tv)
    TextView drawerProfileEmailTv;
    @BindView(R.id.profile_drawer_tv)
    Button profileDrawerTv;
    @BindView(R.id.language_drawer_tv)
    Button language_drawerTv;
    @BindView(R.id.my_coins_drawer_tv)
    Button myCoinsDrawerTv;
    @BindView(R.id.referral_drower_tv)
    Button referralDrowerTv;
    @BindView(R.id.my_games_drawer_tv)
    Button myGamesDrawerTv;
    @BindView(R.id.logout_drawer_tv)
    Button logoutDrawerTv;
    @BindView(R.id.my_coins_count_drawer_tv)
    TextView myCoinsCountDrawerTv;
    @BindView(R.id.user_games_count_drawer_tv)
    TextView userGamesCountDrawerTv;
    @BindView(R.id.my_games_count_drawer_progress_bar)
    ProgressBar myGamesCountDrawerProgressBar;
    @BindView(R.id.sideMenuTransparentIV)
    ImageView sideMenuTransparentIV;
    @BindView(R.id.menu_profile_progress_bar)
    ProgressBar menuProfileProgressBar;
    @BindView(R.id.homeCoordinatorLayout)
    CoordinatorLayout homeCoordinatorLayout;
    @BindView(R.id.unSubscribeBtn)
    AppCompatButton unSubscribeBtn;
    /**
     * Created in initializeUI; every navigation and data call below goes through it, so nothing
     * may call it before initializeUI has run.
     */
    private HomePresenter presenter;
    private FragmentManager fragmentManager;
    private NetworkChangeReceiver networkChangeReceiver;
    private Utils utils = null;
    /**
     * Written only through setCurrentFragment, which the presenter side can call to record the
     * fragment now on screen.
     */
    private Fragment mCurrentFragment;
    private RxPermissions rxPermissions = null;
    private List<Fragment> mFragmentList;

    /**
     * Static hook set to this activity in initializeListners, so code without an activity
     * reference can ask for storage or camera permission checks; it holds whichever HomeActivity
     * ran initializeListners last.
     */
    public static CheckPermissions checkPermissionsListner = null;
    /**
     * Static copy of the container id, assigned in initializeUI before FragmentStack.register uses
     * it to decide where fragments are placed.
     */
    private static int mFrameLayoutId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come before initializeUI, because initializeUI reads bound views such as
        // drawerLayout, bottomNavigationView and unSubscribeBtn, which would still be null without
        // the binding.
        ButterKnife.bind(this);
        initializeUI();
        initializeListners();
        setUpFireBaseUtils();
        bindDownloadService(getApplicationContext());
        // Static field, so DownloadReceiver's callbacks reach onSuccessDownload and
        // onErrorDownload on this instance.
        DownloadReceiver.mDownloadReceiverListener = this;
        rxPermissions = new RxPermissions(this);
        // finish inside handleNotification does not end onCreate, so getFirebaseToken below still
        // runs even when the user is sent to login.
        handleNotification(getIntent());
        getFirebaseToken();

    }


    /**
     * Acts only when the launch intent carries extras; TextUtils.isEmpty is true for both a
     * missing (null) and an empty token, and either case sends the user to LoginActivity and
     * closes this screen, with the return skipping the notification payload.
     */
    private void handleNotification(Intent intent) {

        if (intent != null && intent.getExtras() != null) {

            String accessToken = SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN");
            if (TextUtils.isEmpty(accessToken)) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                return;
            }

            // The payload is read as a Serializable under the key "NotificationRecords"; when it
            // is present the only effect is a short toast.
            NotificationRecords records = (NotificationRecords) intent.getSerializableExtra("NotificationRecords");
            if (records != null) {
                Toast.makeText(this, "Notification Received success", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Binds DownloadManagerHelper through one shared DownloadServiceConnection; BIND_AUTO_CREATE
     * starts the service if it is not running, and any exception is logged and swallowed so screen
     * startup continues. onCreate passes the application context, so the binding belongs to the
     * application rather than to this activity.
     */
    public void bindDownloadService(Context mContext) {

        if (mContext != null) {

            try {

                mContext.bindService(new Intent(mContext, DownloadManagerHelper.class), DownloadServiceConnection.getInstance(), Context.BIND_AUTO_CREATE);

            } catch (Exception e) {

                Log.e(TAG, e.getMessage());

            }

        }

    }

    public void unbindDownloadService(Context mContext) {

        // Unbinding a connection that is not bound throws IllegalArgumentException on Android, so
        // the isBound check guards the call.
        if (mContext != null && DownloadServiceConnection.getInstance().isBound()) {

            mContext.unbindService(DownloadServiceConnection.getInstance());

        }

    }


    /**
     * Logs the screen view, turns on automatic messaging initialization and requests the instance
     * id; the result is only logged here, while the token upload happens in getFirebaseToken.
     */
    private void setUpFireBaseUtils() {

        PlayItApp.getInstance().logScreenTracks(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }
                    Log.w(TAG, "Token received");

                });

    }

    @Override
    public void initializeUI() {

        fragmentManager = getSupportFragmentManager();
        mFrameLayoutId = R.id.mFrameLayoutHomeAcivity;
        // With a null toolbar the toggle draws no icon of its own; the drawer opens through
        // appBarMenuIb and drawerManager instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Obtained with this activity as the NetworkReceiverListener, so connectivity changes
        // arrive in onNetworkReceiverChange once the presenter registers it on the next lines.
        networkChangeReceiver = NetworkChangeReceiver.getInstance(this);
        utils = new Utils();
        // The presenter must exist before the register, subscription, profile and version calls
        // that follow.
        presenter = new HomePresenter(this, this);
        presenter.registerNetworkReceiver(this, networkChangeReceiver);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        presenter.getUserSubscribe();
        presenter.getUserProfileDataFromWebService();
        presenter.checkVersionUpdate(this);
        // Registers the container with PlayOnlineFragment as its first page; the global config
        // that follows attaches the exit_to_left / exit_to_right animations to transactions passed
        // through the interceptor.
        FragmentStack.register(this, mFrameLayoutId, new PlayOnlineFragment());
        FragmentStack.globalConfig().transitionInterceptor(new FragmentPagerTransitionInterceptor() {
            @Override
            public void onTransaction(PageManager pageManager, FragmentTransaction fragmentTransaction) {
                fragmentTransaction.setCustomAnimations(R.anim.exit_to_left, R.anim.exit_to_right);
            }
        }).setup();
        presenter.onRequiresStoragePermissions(this);
        // Clears whatever stack the registration created and re-adds PlayOnlineFragment, also
        // checking the home item in the bottom bar.
        showHomeFragment();

        // For Subscription only
        if (getPackageName().equalsIgnoreCase("com.gt.playitclub.mtn.syria")) {
            unSubscribeBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores this activity in static listener fields, so item clicks in those adapters and profile
     * updates in ProfileFragment call back into whichever HomeActivity set them last.
     */
    @Override
    public void initializeListners() {

        SearchAdapter.listner = this;
        MoreGamesRecyclerViewAdapter.listner = this;
        GamesListRecyclerViewAdapter.listner = this;
        ProfileFragment.updateUserDataListner = this;
        checkPermissionsListner = this;

    }

    /**
     * Copies the cached user name, email and picture into the drawer header; name and email are
     * skipped when null or the literal text "null" in any case (e.g. "NULL"), leaving the previous
     * text, while the picture URL is only checked for null.
     */
    @Override
    public void fillDrawerData() {

        String name = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_NAME");
        String email = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_EMAIL");
        String profilePic = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL");

        if (name != null && name.equalsIgnoreCase("null") == false) {

            drawerProfileNameTv.setText(name);

        }

        if (email != null && email.equalsIgnoreCase("null") == false) {

            drawerProfileEmailTv.setText(email);

        }

        if (profilePic != null) {

            utils.setImageCenterCrop(drawerProfileImage, profilePic);

        }

    }

    /**
     * drawerManager toggles the drawer, which is normally open when logout is chosen; then the
     * fragment stack and stored session are cleared before LoginActivity starts and this activity
     * finishes.
     */
    @Override
    public void doLogout() {

        drawerManager();
        FragmentStack.of(this).clear();
        presenter.clearSharedPreferencesOnLogout();
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();

    }

    @Override
    protected void onDestroy() {

        // Unregisters the receiver and the FragmentStack binding before super.onDestroy, while the
        // presenter and the activity are still usable.
        presenter.unRegisterNetworkReceiver(this, networkChangeReceiver);
        FragmentStack.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Back first closes an open drawer; with more than one back-stack entry it pops through
     * FragmentStack and has the presenter re-sync the bottom bar's checked item; otherwise, e.g.
     * at a count of 1, the task goes to the background instead of finishing, so the home screen
     * stays alive.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

            drawerLayout.closeDrawer(GravityCompat.START);

        } else if (fragmentManager.getBackStackEntryCount() > 1) {

            FragmentStack.of(this).back();
            presenter.updateBottomNavigationBarView(fragmentManager);

        } else {

            moveTaskToBack(true);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is reported as handled but triggers no action.
        if (id == R.id.action_settings) {

            return true;

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Toggles the drawer: closes it when open, opens it when closed. Drawer item handlers call it
     * first so the drawer closes before their screen is shown.
     */
    @Override
    public void drawerManager() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

            drawerLayout.closeDrawer(GravityCompat.START);

        } else {

            drawerLayout.openDrawer(GravityCompat.START);

        }

    }

    /**
     * Shared by the bottom navigation view; returning true marks the tapped item as selected,
     * including ids that match no case.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case R.id.navigation_home:
                showHomeFragment();
                break;

            case R.id.navigation_gameList:
                showUserGamesFragment();
                break;

            case R.id.navigation_leaderBoard:
                showLeaderBoardFragment();
                break;

            case R.id.navigation_profile:
                showProfileFragment();
                break;

        }

        return true;

    }

    /**
     * Refreshes the drawer header from preferences, toggles the drawer and asks the presenter for
     * the user's game count so the drawer badge is current.
     */
    @OnClick(R.id.appBarMenuIb)
    public void onClickAppBarMenu() {

        fillDrawerData();
        drawerManager();
        initializeGameCount();

    }

    /**
     * Toggles the drawer without refreshing its contents.
     */
    @OnClick(R.id.appBarMenuIb)
    public void onClickAppBarBack() {
        drawerManager();
    }

    @OnClick(R.id.home_drawer_tv)
    public void onClickHome() {

        drawerManager();
        showHomeFragment();

    }

    @OnClick(R.id.btn_notification)
    public void onClickNotification() {

        // showNotificationFragment also calls drawerManager, and each call flips the drawer's open
        // state.
        drawerManager();
        showNotificationFragment();

    }

    private void showNotificationFragment() {
        drawerManager();
        presenter.onShowNotification(this, fragmentManager);
    }

    @OnClick(R.id.profile_drawer_tv)
    public void onClickProfile() {

        drawerManager();
        showProfileFragment();

    }

    @OnClick(R.id.language_drawer_tv)
    public void onClickLanuage() {

        drawerManager();
        // Shows the language picker as a dialog fragment under the tag "dialog" rather than
        // pushing it onto the fragment stack.
        new LanguageFragment()
                .show(fragmentManager, "dialog");

    }


    @OnClick(R.id.terms_condition_drawer_tv)
    public void onClickTermsOfCondition() {

        drawerManager();
        showTermsOfConditions();

    }

    @OnClick(R.id.my_games_drawer_tv)
    public void onClickMyGamesInDrawer() {

        drawerManager();
        showUserGamesFragment();

    }

    @OnClick(R.id.my_coins_drawer_tv)
    public void onClickMyCoins() {

        // Only closes the drawer; no screen is opened for this item.
        drawerManager();

    }

    @OnClick(R.id.referral_drower_tv)
    public void onClickReferral() {

        // Only closes the drawer; no screen is opened for this item.
        drawerManager();

    }

    @OnClick(R.id.faq_drawer_tv)
    public void onClickFAQ() {

        drawerManager();
        showFAQ();

    }

    @OnClick(R.id.logout_drawer_tv)
    public void onClickLogout() {
        // Logout always goes through the confirmation dialog; doLogout runs only from its confirm
        // button.
        showConfirmLogoutDialog();
    }


    @Override
    public void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showSnackBar(String msg) {

        // Shows a colored alert in the coordinator layout with a null third argument;
        // dismissSnackBar removes it when the network returns.
        SnackBarColored.alert(homeCoordinatorLayout, msg, null);

    }

    @Override
    public void dismissSnackBar() {

        SnackBarColored.dismiss();

    }

    @Override
    public void showUserGameCountProgressBar() {

        myGamesCountDrawerProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideUserGameCountProgressBar() {

        // INVISIBLE keeps the progress bar's space in the drawer row, unlike the menu progress
        // bar, which uses GONE.
        myGamesCountDrawerProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Counts of zero or below are ignored, leaving the drawer text and the saved count unchanged;
     * e.g. 3 shows "3" and is saved through the presenter.
     */
    @Override
    public void setUserGameCount(int userGameCount) {

        if (userGameCount > 0) {

            userGamesCountDrawerTv.setText(String.valueOf(userGameCount));

            presenter.saveUserGamesCount(userGameCount);

        }

    }

    @Override
    public void initializeGameCount() {

        presenter.getUserGamesCountFromApi();

    }


    @Override
    public void showHomeFragment() {

        // Clearing before adding makes PlayOnlineFragment the only page on the stack, and the
        // bottom bar's home item is checked to match.
        FragmentStack.of(this).clear();
        FragmentStack.of(this).add(new PlayOnlineFragment());
        setCheckedBottomBarItemFocus(R.id.navigation_home);

    }

    @Override
    public void showSearchFragment() {
        presenter.onShowSearchFragment(this, fragmentManager);
    }

    @Override
    public void showProfileFragment() {

        presenter.onShowProfile(this, fragmentManager);

    }

    @Override
    public void showTermsOfConditions() {
        presenter.onShowTermsAndConditions(this, fragmentManager);

    }

    @Override
    public void showUserGamesFragment() {

        presenter.onShowUserGames(this, fragmentManager);

    }

    private void showLeaderBoardFragment() {
        presenter.onShowLeaderBoardFragment(this, fragmentManager);
    }

    @Override
    public void showFAQ() {
        presenter.onShowFAQ(this, fragmentManager);
    }

    @Override
    public void showLeaderBoard() {
        presenter.onShowLeaderBoardFragment(this, fragmentManager);
    }

    @OnClick(R.id.btn_leader_board)
    public void onClickLeaderBoard() {
        drawerManager();
        showLeaderBoard();
    }

    /**
     * The presenter handles the permission result first, then the framework's own handling runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Part of CheckPermissions; other code reaches it through the static checkPermissionsListner
     * and gets the presenter's result.
     */
    @Override
    public boolean onCheckStoragePermissions() {

        return presenter.onCheckStoragePermissions(this);

    }

    @Override
    public boolean onCheckCameraPermissions() {

        return presenter.onCheckCameraPermissions(this);

    }


    /**
     * Opens game details: the id goes into the arguments under "gameId" and the presenter pushes
     * the fragment onto the stack. Both more-games adapter callbacks reuse this method.
     */
    @Override
    public void onTopGamesSectionAdapterListner(String gameId) {

        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        Fragment gameDetailsFragment = new GameDetailsFragment();
        gameDetailsFragment.setArguments(bundle);
        presenter.addFragmentStack(this, gameDetailsFragment);

    }

    /**
     * Packs the category, sort name and games-type flag under fixed argument keys and pushes a
     * MoreGamesFragment through the presenter.
     */
    @Override
    public void onHomeGamesDataAdapterListner(final String cateName, final String sortName, final String gamesTypeFlag) {

        Bundle bundle = new Bundle();
        bundle.putString("cateName", cateName);
        bundle.putString("sortName", sortName);
        bundle.putString("ARG_MORE_GAMES_FLAG_KEY", gamesTypeFlag);

        Fragment moreGamesFragment = new MoreGamesFragment();
        moreGamesFragment.setArguments(bundle);
        presenter.addFragmentStack(this, moreGamesFragment);

    }

    /**
     * Public entry that lets other components push any fragment onto the home stack through the
     * presenter.
     */
    public void addFragmentStack(Fragment fragment) {

        presenter.addFragmentStack(this, fragment);

    }

    @Override
    public void setCurrentFragment(Fragment mCurrentFragment) {

        this.mCurrentFragment = mCurrentFragment;

    }

    @Override
    public void onMoreGamesAdapterOpenGameListener(String gameId) {

        onTopGamesSectionAdapterListner(gameId);

    }

    @Override
    public void onUpdateUserDataFromSharedPreferenceListner() {

        fillDrawerData();

    }

    /**
     * Going offline shows the no-connection snackbar; coming back online dismisses it.
     */
    @Override
    public void onNetworkReceiverChange(boolean isOnline) {

        if (isOnline == false) {

            showSnackBar(getString(R.string.no_internet_connection));

        } else {

            dismissSnackBar();

        }

    }

    /**
     * The id must belong to the bottom menu: findItem returns null for other ids, and setChecked
     * would then throw.
     */
    @Override
    public void setCheckedBottomBarItemFocus(int selectedItemId) {

        bottomNavigationView.getMenu().findItem(selectedItemId).setChecked(true);

    }

    /**
     * Profile data delivered to the view is cached in preferences through the presenter, where
     * fillDrawerData later reads it.
     */
    @Override
    public void getUserDataFromRService(UserProfileData data) {

        presenter.putProfileDataToSharedPreferences(data);

    }

    @Override
    public void showMenuProgressBar() {

        menuProfileProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideMenuProgressBar() {

        menuProfileProgressBar.setVisibility(View.GONE);

    }


    /**
     * An ended subscription clears the stored session and then logs out, which clears it once more
     * and returns to LoginActivity.
     */
    @Override
    public void onUserSubscribeEnds() {

        presenter.clearSharedPreferencesOnLogout();
        doLogout();

    }

    @Override
    public void showConfirmLogoutDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back or an outside tap cannot dismiss it; the user must confirm or
        // pick the stay-logged-in button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.logout_dialog);
        TextView messageTextView = dialog.findViewById(R.id.tv_dialog_message);
        messageTextView.setText(getString(R.string.exit_message));
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        cancelButton.setText(getString(R.string.keeped_logged));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                doLogout();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }

        });
        dialog.show();
    }

    /**
     * Compares the server's version code with this build's; e.g. server 12 against build 10 shows
     * the dialog, while an equal or lower code shows nothing.
     */
    @Override
    public void onVersionUpdateChecked(final BuildInfoRecords records) {


        // Offer the update only when the server has a newer version code than this build
        if (records.getVersionCode() > BuildConfig.VERSION_CODE) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.update);
            builder.setIcon(R.drawable.ic_update);
            builder.setMessage(R.string.new_update_available);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starts downloading the new build, passing this activity; when
                    // DownloadReceiver reports completion here, onSuccessDownload installs the
                    // file.
                    DownloadManagerHelper.getInstance().downloadNewVersion(records.getDownloadLink(), HomeActivity.this);
                }
            });
            builder.create().show();

        }
    }

    @Override
    public void onMoreGamesAdapterOpenGameListner(String gameId) {

        onTopGamesSectionAdapterListner(gameId);

    }

    @OnClick(R.id.ib_search)
    public void onSearchIconClicked() {
        showSearchFragment();
    }

    @OnClick(R.id.unSubscribeBtn)
    public void onUnSubscribeClicked() {
        showUnsubscribeConfirmationDialog();
    }

    /**
     * Reuses the logout dialog layout with relabeled buttons; unlike the logout dialog it is
     * cancelable. Confirming reads the stored user id and hands it to the presenter's unsubscribe
     * request before closing.
     */
    private void showUnsubscribeConfirmationDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.logout_dialog);
        TextView messageTextView = dialog.findViewById(R.id.tv_dialog_message);
        messageTextView.setText(getString(R.string.want_to_unsubscribe));
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        confirmButton.setText(getString(R.string.ok));
        cancelButton.setText(R.string.cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
                presenter.sendSMSWithVerificationToApiToMakeUserUnsubscribe(userId);
                dialog.dismiss();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }

        });
        dialog.show();
    }

    @Override
    public void onSuccessDownload(String downloadedFilePath) {

        // Only paths ending in ".apk", ignoring case, are installed; e.g. "/files/App.APK" is
        // installed, while any other file is ignored.
        if (downloadedFilePath.toLowerCase().endsWith(".apk")) {

            DownloadManagerHelper.getInstance().installApkOnFinishDownloading(downloadedFilePath, this);

        }

    }

    @Override
    public void onErrorDownload(Throwable e) {

        // Download failures are only logged under the class's simple name; nothing is shown to the
        // user.
        Logger.logError(getClass().getSimpleName(), e.getMessage());

    }

    /********************** FCM  *************************************************************************************/

    private void getFirebaseToken() {

        // A failed token request is dropped silently; on success the token is uploaded by
        // sendFCMToken.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) return;
                //Getting the token from the result
                String token = task.getResult();
                sendFCMToken(token);
            }
        });
    }

    private void sendFCMToken(String token) {
        // Initializes the preference manager with this context before reading the stored user id,
        // which is sent together with the token.
        SharedPreferencesManager.initialize(this);
        String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        boolean isFirebaseTokenSent = SharedPreferencesManager.getBoolean("isFirebaseTokenSent");

        // The completion callback stores "isFirebaseTokenSent" as true and the error callback
        // stores it as false, so the flag always reflects the latest attempt.
        RetrofitClient.getClientAdmin()
                .sendFireBaseToken("http://adminapi.example/api/user/token", userId, token)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        () -> {
                            Log.i(TAG, "FCM TOKEN sent");
                            SharedPreferencesManager.put("isFirebaseTokenSent", true);
                        }, e -> {
                            Log.i(TAG, "FCM TOKEN not sent");
                            SharedPreferencesManager.put("isFirebaseTokenSent", false);

                        }
                );

    }

}

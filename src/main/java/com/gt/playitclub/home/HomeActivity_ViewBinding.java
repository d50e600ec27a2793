/*
 * Connects HomeActivity to its layout. The constructor looks up each required view by id, stores
 * the typed view in a field of the activity, and attaches click listeners that forward to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so unbind can later detach those listeners and drop every reference. Because every
 * lookup is required, the constructor has to run after the activity's content view exists. unbind
 * may be called only once; a second call throws.
 */
package com.gt.playitclub.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.gt.playitclub.R;
import com.gt.playitclub.data.adapters.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views go away.
 * target is the only link back to the activity, and unbind clears it.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what makes a second unbind call fail.
     */
    private HomeActivity target;

    /**
     * Each of these fields holds one clickable view whose listener must be removed in unbind. The
     * activity's own fields cannot serve for this, because the notification and tos views have no
     * matching field on the activity.
     */
    private View appBarMenuView;
    private View searchView;
    private View homeDrawerView;
    private View profileDrawerView;
    private View languageDrawerView;
    private View myGamesDrawerView;
    private View myCoinsDrawerView;
    private View referralDrawerView;
    private View faqDrawerView;
    private View logoutDrawerView;
    private View leaderBoardView;
    private View unSubscribeView;
    private View notificationDrawerView;
    private View tosDrawerView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window
     * hierarchy. Call it after setContentView, or the required lookups throw.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent from source, and
     * castView throws when the view is not of the expected class. The quoted string names the
     * field or method in that error message. Each listener captures the final target, so it keeps
     * the activity reachable until unbind removes it.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // One listener serves two handlers. Every click on this button runs onClickAppBarMenu and
        // then onClickAppBarBack, in that order. Any choice between menu and back behaviour has to
        // be made inside those two methods.
        view = Utils.findRequiredView(source, R.id.appBarMenuIb, "field 'appBarMenuIb', method 'onClickAppBarMenu', and method 'onClickAppBarBack'");
        target.appBarMenuIb = Utils.castView(view, R.id.appBarMenuIb, "field 'appBarMenuIb'", ImageButton.class);
        appBarMenuView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches doClick only once. Every listener bound here shares that same
        // gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppBarMenu();
                target.onClickAppBarBack();
            }
        });
        // Views without a listener are only looked up and cast onto the activity. No local field
        // is kept for them, because unbind only needs to null the activity's field.
        target.actionBarLogo = Utils.findRequiredViewAsType(source, R.id.actionBarLogo, "field 'actionBarLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'searchImageBtn' and method 'onSearchIconClicked'");
        target.searchImageBtn = Utils.castView(view, R.id.ib_search, "field 'searchImageBtn'", ImageButton.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchIconClicked();
            }
        });
        target.actionbartop = Utils.findRequiredViewAsType(source, R.id.actionbartop, "field 'actionbartop'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.homeBottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.sideMenuTransparentIV = Utils.findRequiredViewAsType(source, R.id.sideMenuTransparentIV, "field 'sideMenuTransparentIV'", ImageView.class);
        target.drawerProfileImage = Utils.findRequiredViewAsType(source, R.id.drawer_profile_image, "field 'drawerProfileImage'", CircleImageView.class);
        target.drawerProfileNameTv = Utils.findRequiredViewAsType(source, R.id.drawer_profile_name_tv, "field 'drawerProfileNameTv'", TextView.class);
        target.drawerProfileEmailTv = Utils.findRequiredViewAsType(source, R.id.drawer_profile_email_tv, "field 'drawerProfileEmailTv'", TextView.class);
        target.drawerHeaderLi = Utils.findRequiredViewAsType(source, R.id.drawer_header_li, "field 'drawerHeaderLi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_drawer_tv, "field 'homeDrawerTv' and method 'onClickHome'");
        target.homeDrawerTv = Utils.castView(view, R.id.home_drawer_tv, "field 'homeDrawerTv'", Button.class);
        homeDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_drawer_tv, "field 'profileDrawerTv' and method 'onClickProfile'");
        target.profileDrawerTv = Utils.castView(view, R.id.profile_drawer_tv, "field 'profileDrawerTv'", Button.class);
        profileDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.language_drawer_tv, "field 'language_drawerTv' and method 'onClickLanuage'");
        target.language_drawerTv = Utils.castView(view, R.id.language_drawer_tv, "field 'language_drawerTv'", Button.class);
        languageDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLanuage();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_games_drawer_tv, "field 'myGamesDrawerTv' and method 'onClickMyGamesInDrawer'");
        target.myGamesDrawerTv = Utils.castView(view, R.id.my_games_drawer_tv, "field 'myGamesDrawerTv'", Button.class);
        myGamesDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyGamesInDrawer();
            }
        });
        // Each lookup is independent of the others. If any id fails, the constructor stops with
        // the earlier fields already assigned and the earlier listeners already attached.
        target.userGamesCountDrawerTv = Utils.findRequiredViewAsType(source, R.id.user_games_count_drawer_tv, "field 'userGamesCountDrawerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_coins_drawer_tv, "field 'myCoinsDrawerTv' and method 'onClickMyCoins'");
        target.myCoinsDrawerTv = Utils.castView(view, R.id.my_coins_drawer_tv, "field 'myCoinsDrawerTv'", Button.class);
        myCoinsDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyCoins();
            }
        });
        target.myCoinsCountDrawerTv = Utils.findRequiredViewAsType(source, R.id.my_coins_count_drawer_tv, "field 'myCoinsCountDrawerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.referral_drower_tv, "field 'referralDrowerTv' and method 'onClickReferral'");
        target.referralDrowerTv = Utils.castView(view, R.id.referral_drower_tv, "field 'referralDrowerTv'", Button.class);
        referralDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReferral();
            }
        });
        view = Utils.findRequiredView(source, R.id.faq_drawer_tv, "field 'faqDrawerTv' and method 'onClickFAQ'");
        target.faqDrawerTv = Utils.castView(view, R.id.faq_drawer_tv, "field 'faqDrawerTv'", Button.class);
        faqDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFAQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_drawer_tv, "field 'logoutDrawerTv' and method 'onClickLogout'");
        target.logoutDrawerTv = Utils.castView(view, R.id.logout_drawer_tv, "field 'logoutDrawerTv'", Button.class);
        logoutDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogout();
            }
        });
        target.homeCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.homeCoordinatorLayout, "field 'homeCoordinatorLayout'", CoordinatorLayout.class);
        target.mFrameLayoutHomeAcivity = Utils.findRequiredViewAsType(source, R.id.mFrameLayoutHomeAcivity, "field 'mFrameLayoutHomeAcivity'", FrameLayout.class);
        target.myGamesCountDrawerProgressBar = Utils.findRequiredViewAsType(source, R.id.my_games_count_drawer_progress_bar, "field 'myGamesCountDrawerProgressBar'", ProgressBar.class);
        target.menuProfileProgressBar = Utils.findRequiredViewAsType(source, R.id.menu_profile_progress_bar, "field 'menuProfileProgressBar'", ProgressBar.class);
        // The view is cast to the app's CustomViewPager, so the layout must declare that class for
        // this id; a plain pager of another class makes castView throw.
        target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.mViewPagerContainer, "field 'mViewPagerContainer'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_leader_board, "field 'btnLeaderBoard' and method 'onClickLeaderBoard'");
        target.btnLeaderBoard = Utils.castView(view, R.id.btn_leader_board, "field 'btnLeaderBoard'", Button.class);
        leaderBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeaderBoard();
            }
        });
        // This view is cast to AppCompatButton, while the drawer entries are cast to Button. The
        // layout's widget class for each id must match its cast, or castView throws.
        view = Utils.findRequiredView(source, R.id.unSubscribeBtn, "field 'unSubscribeBtn' and method 'onUnSubscribeClicked'");
        target.unSubscribeBtn = Utils.castView(view, R.id.unSubscribeBtn, "field 'unSubscribeBtn'", AppCompatButton.class);
        unSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnSubscribeClicked();
            }
        });
        // The notification and tos entries are bound for clicks only and get no field on the
        // activity. Only the local fields here reference them, so unbind has nothing to null on
        // the activity for these two.
        view = Utils.findRequiredView(source, R.id.notification_drawer_tv, "method 'onClickNotification'");
        notificationDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        view = Utils.findRequiredView(source, R.id.tos_drawer_tv, "method 'onClickTermsOfCondition'");
        tosDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTermsOfCondition();
            }
        });
    }

    /**
     * Releases the binding in two passes. The first nulls the activity's view fields, and the
     * second removes the click listeners along with the anonymous classes that hold target.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Guards against a double unbind. target is nulled on the next line, so a repeat call
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the view tree be collected while the activity object lives on.
        // Any activity code that runs after unbind will find these fields null.
        target.appBarMenuIb = null;
        target.actionBarLogo = null;
        target.searchImageBtn = null;
        target.actionbartop = null;
        target.appBar = null;
        target.bottomNavigationView = null;
        target.navView = null;
        target.drawerLayout = null;
        target.sideMenuTransparentIV = null;
        target.drawerProfileImage = null;
        target.drawerProfileNameTv = null;
        target.drawerProfileEmailTv = null;
        target.drawerHeaderLi = null;
        target.homeDrawerTv = null;
        target.profileDrawerTv = null;
        target.language_drawerTv = null;
        target.myGamesDrawerTv = null;
        target.userGamesCountDrawerTv = null;
        target.myCoinsDrawerTv = null;
        target.myCoinsCountDrawerTv = null;
        target.referralDrowerTv = null;
        target.faqDrawerTv = null;
        target.logoutDrawerTv = null;
        target.homeCoordinatorLayout = null;
        target.mFrameLayoutHomeAcivity = null;
        target.myGamesCountDrawerProgressBar = null;
        target.menuProfileProgressBar = null;
        target.mViewPagerContainer = null;
        target.btnLeaderBoard = null;
        target.unSubscribeBtn = null;

        // Each stored view has its listener removed before the field is cleared. The views may
        // outlive this object, and a listener left attached would keep the activity reachable
        // through its captured target.
        appBarMenuView.setOnClickListener(null);
        appBarMenuView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        homeDrawerView.setOnClickListener(null);
        homeDrawerView = null;
        profileDrawerView.setOnClickListener(null);
        profileDrawerView = null;
        languageDrawerView.setOnClickListener(null);
        languageDrawerView = null;
        myGamesDrawerView.setOnClickListener(null);
        myGamesDrawerView = null;
        myCoinsDrawerView.setOnClickListener(null);
        myCoinsDrawerView = null;
        referralDrawerView.setOnClickListener(null);
        referralDrawerView = null;
        faqDrawerView.setOnClickListener(null);
        faqDrawerView = null;
        logoutDrawerView.setOnClickListener(null);
        logoutDrawerView = null;
        leaderBoardView.setOnClickListener(null);
        leaderBoardView = null;
        unSubscribeView.setOnClickListener(null);
        unSubscribeView = null;
        notificationDrawerView.setOnClickListener(null);
        notificationDrawerView = null;
        tosDrawerView.setOnClickListener(null);
        tosDrawerView = null;
    }
}

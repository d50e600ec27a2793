/*
 * Builds the home screen's two tabs and a pager with one child fragment per tab, and keeps tab and
 * page in step in both directions. onCreateView inflates and binds the views, creates the
 * presenter, and then fills the tabs and pages. The pages are hosted by the child fragment
 * manager, so they live and die with this fragment. The toast and snackbar methods are the display
 * hooks that HomeFragmentMVP.View declares.
 */
package com.gt.playitclub.homeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.adapters.CustomViewPager;
import com.gt.playitclub.data.adapters.SectionsPagerAdapter;
import com.gt.playitclub.playOnline.PlayOnlineFragment;
import com.gt.playitclub.storeFragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs, the online games and the Android games store, each a page of the pager.
 */
public class HomeFragment extends BaseFragment implements HomeFragmentMVP.View {

    @BindView(R.id.homeTabsLayout)
    TabLayout homeTabsLayout;
    @BindView(R.id.mViewPagerContainer)
    CustomViewPager mViewPagerContainer;
    @BindView(R.id.homeFragmentCoordinatorLayout)
    CoordinatorLayout homeFragmentCoordinatorLayout;

    private HomeFragmentPresenter mPresenter;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before createContentView, which uses the bound tab layout and pager;
        // without it those fields are null.
        ButterKnife.bind(this, view);
        mPresenter = new HomeFragmentPresenter(this);
        createContentView();
        return view;
    }

    @Override
    public void createContentView() {
        // Page order follows the tab order.
        homeTabsLayout.addTab(homeTabsLayout.newTab().setText(R.string.home_tab_play_online));
        homeTabsLayout.addTab(homeTabsLayout.newTab().setText(R.string.home_tab_store));

        // This list's order must match the tabs added above, since page i is shown for tab i:
        // index 0 is online play and index 1 is the store.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new PlayOnlineFragment());
        pages.add(new StoreFragment());

        // Uses the child fragment manager, so the pages are nested under this fragment and not
        // under the activity.
        mViewPagerContainer.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), pages));
        // Two listeners keep the selection in sync: swiping to a page selects its tab, and tapping
        // a tab moves the pager to its page.
        mViewPagerContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(homeTabsLayout));
        homeTabsLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPagerContainer));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String message) {
        // Anchored in this fragment's coordinator layout, so the snackbar appears on this screen.
        SnackBarColored.info(homeFragmentCoordinatorLayout, message, null);
    }
}

/*
 * Builds the play-online screen: a tab layout over a view pager holding six game-list fragments,
 * plus three buttons that push the wheel, my-points and add-points screens onto HomeActivity's
 * fragment stack. onCreateView binds the views, creates the six page fragments and then calls
 * fillOnlineGamesLists. That method gives each fragment an argument bundle with the filter value
 * "easy", wraps them in a SectionsPagerAdapter on the child fragment manager and links tab
 * selection with page swipes in both directions.
 */
package com.gt.playitclub.playOnline;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;
import com.gt.playitclub.addPoints.AddPointsFragment;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.adapters.SectionsPagerAdapter;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.homeGames.HomeGamesFragment;
import com.gt.playitclub.myPoints.MyPointsFragment;
import com.gt.playitclub.newGames.NewGamesFragment;
import com.gt.playitclub.popular.PopularFragment;
import com.gt.playitclub.recommended.RecommendedFragment;
import com.gt.playitclub.topGames.TopGamesFragment;
import com.gt.playitclub.trendGames.TrendFragment;
import com.gt.playitclub.wheel.WheelFragment;

import java.util.ArrayList;
import java.util.List;

public class PlayOnlineFragment extends BaseFragment implements PlayOnlineMVP.View, View.OnClickListener {

    /**
     * Page fragments, held so that fillOnlineGamesLists can set their arguments before they go to
     * the pager; all of them are reassigned each time the view is created.
     */
    private HomeGamesFragment homeGamesFragment;
    private TopGamesFragment topGamesFragment;
    private NewGamesFragment newGamesFragment;
    private TrendFragment trendFragment;
    private RecommendedFragment recommendedFragment;
    private PopularFragment popularFragment;

    @BindView(R.id.playOnlineTabLayout)
    TabLayout playOnlineTabLayout;
    @BindView(R.id.playOnlineViewPager)
    ViewPager mViewPagerContainer;
    @BindView(R.id.wheelTV)
    AppCompatButton wheelTV;
    @BindView(R.id.myPoint)
    AppCompatButton myPoint;
    @BindView(R.id.addPoints)
    AppCompatButton addPoints;

    public PlayOnlineFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_play_online, container, false);

        ButterKnife.bind(this, rootView);

        // The fragments must exist before fillOnlineGamesLists runs, because it calls setArguments
        // on each of these fields and would otherwise hit null.
        homeGamesFragment = new HomeGamesFragment();
        topGamesFragment = new TopGamesFragment();
        newGamesFragment = new NewGamesFragment();
        trendFragment = new TrendFragment();
        recommendedFragment = new RecommendedFragment();
        popularFragment = new PopularFragment();
        fillOnlineGamesLists();

        wheelTV.setOnClickListener(this);
        myPoint.setOnClickListener(this);
        addPoints.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Each button opens a new instance of its screen. The cast requires the host activity to
        // be a HomeActivity; any other host would throw a ClassCastException.
        switch (v.getId()) {
            case R.id.wheelTV:
                WheelFragment wheelFragment = new WheelFragment();
                ((HomeActivity)getActivity()).addFragmentStack(wheelFragment);
                break;

            case R.id.myPoint:
                MyPointsFragment myPointsFragment = new MyPointsFragment();
                ((HomeActivity)getActivity()).addFragmentStack(myPointsFragment);
                break;

            case R.id.addPoints:
                AddPointsFragment addPointsFragment = new AddPointsFragment();
                ((HomeActivity)getActivity()).addFragmentStack(addPointsFragment);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    synchronized public void fillOnlineGamesLists() {

        // Each fragment gets its own Bundle, so no two of them share an arguments object;
        // "filer_key" is the key NewGamesFragment reads its filter from.
        Bundle bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        homeGamesFragment.setArguments(bdl);

        bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        topGamesFragment.setArguments(bdl);

        bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        newGamesFragment.setArguments(bdl);

        bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        trendFragment.setArguments(bdl);

        bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        recommendedFragment.setArguments(bdl);

        bdl = new Bundle();
        bdl.putString("filer_key", "easy");
        popularFragment.setArguments(bdl);

        // Page index follows this list order: home, top, new, trend, recommended and then popular.
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(homeGamesFragment);
        tabs.add(topGamesFragment);
        tabs.add(newGamesFragment);
        tabs.add(trendFragment);
        tabs.add(recommendedFragment);
        tabs.add(popularFragment);

        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), tabs);

        mViewPagerContainer.setAdapter(sectionsPagerAdapter);
        // Two listeners keep the pager and the tabs in step: a swipe selects the matching tab, and
        // a tab tap moves the pager to that index. Each call adds new listeners, so running this
        // method again on the same views stacks extra ones.
        mViewPagerContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(playOnlineTabLayout));
        playOnlineTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPagerContainer));
    }
}

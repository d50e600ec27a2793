/*
 * Hosts the store screen: a tabbed pager of eight game-list fragments and three buttons that open
 * the wheel, my-points and add-points screens. Each onCreateView inflates the layout, binds the
 * views, wires the buttons to onClick and creates fresh page fragments. It then calls
 * fillGamesListsAndPassItToTheFragments, which gives every page the same filter argument and links
 * the pager with the tab layout. The buttons push their screens through the host HomeActivity's
 * addFragmentStack.
 */
package com.gt.playitclub.storeFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;
import com.gt.playitclub.addPoints.AddPointsFragment;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.adapters.CustomViewPager;
import com.gt.playitclub.data.adapters.SectionsPagerAdapter;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.homeGames.HomeGamesFragment;
import com.gt.playitclub.myPoints.MyPointsFragment;
import com.gt.playitclub.newGames.NewGamesFragment;
import com.gt.playitclub.popular.PopularFragment;
import com.gt.playitclub.recommended.RecommendedFragment;
import com.gt.playitclub.smallGames.SmallGamesFragment;
import com.gt.playitclub.subway.SubwayFragment;
import com.gt.playitclub.topGames.TopGamesFragment;
import com.gt.playitclub.trendGames.TrendFragment;
import com.gt.playitclub.wheel.WheelFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements StoreMVP.View, View.OnClickListener {


    private static final String TAG = StoreFragment.class.getName();
    @BindView(R.id.storeViewPager)
    CustomViewPager storeViewPager;

    @BindView(R.id.storeTabLayout)
    TabLayout storeTabLayout;

    @BindView(R.id.wheelTV)
    AppCompatButton wheelTV;
    @BindView(R.id.myPoint)
    AppCompatButton myPoint;
    @BindView(R.id.addPoints)
    AppCompatButton addPoints;


    /**
     * Page fragments are created anew in every onCreateView, so a recreated view gets new
     * instances and a new adapter; these fields hold only the latest set.
     */
    private HomeGamesFragment homeGamesFragment;
    private TopGamesFragment topGamesFragment;
    private NewGamesFragment newGamesFragment;
    private TrendFragment trendFragment;
    private RecommendedFragment recommendedFragment;
    private PopularFragment popularFragment;
    private SubwayFragment subwayFragment;
    private SmallGamesFragment smallGamesFragment;

    public StoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);

        ButterKnife.bind(this, view);
        // All three buttons go through this fragment's onClick, which switches on the view id.
        wheelTV.setOnClickListener(this);
        myPoint.setOnClickListener(this);
        addPoints.setOnClickListener(this);


        // The fragments must exist before fillGamesListsAndPassItToTheFragments runs, since it
        // sets their arguments and puts them into the pager.
        homeGamesFragment = new HomeGamesFragment();
        topGamesFragment = new TopGamesFragment();
        newGamesFragment = new NewGamesFragment();
        trendFragment = new TrendFragment();
        recommendedFragment = new RecommendedFragment();
        popularFragment = new PopularFragment();
        subwayFragment = new SubwayFragment();
        smallGamesFragment = new SmallGamesFragment();
        fillGamesListsAndPassItToTheFragments();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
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
    public synchronized void fillGamesListsAndPassItToTheFragments() {
        {

            // Every page receives the same argument, key "filer_key" with value "andriod".
            // setArguments is called before the pages are handed to the pager, while they are not
            // yet attached.
            Bundle homeGamesArgs = new Bundle();
            homeGamesArgs.putString("filer_key","andriod");
            homeGamesFragment.setArguments(homeGamesArgs);

            Bundle topGamesArgs = new Bundle();
            topGamesArgs.putString("filer_key","andriod");
            topGamesFragment.setArguments(topGamesArgs);

            Bundle newGamesArgs = new Bundle();
            newGamesArgs.putString("filer_key","andriod");
            newGamesFragment.setArguments(newGamesArgs);

            Bundle trendArgs = new Bundle();
            trendArgs.putString("filer_key","andriod");
            trendFragment.setArguments(trendArgs);


            Bundle recommendedArgs = new Bundle();
            recommendedArgs.putString("filer_key","andriod");
            recommendedFragment.setArguments(recommendedArgs);

            Bundle popularArgs = new Bundle();
            popularArgs.putString("filer_key","andriod");
            popularFragment.setArguments(popularArgs);


            Bundle subwayArgs = new Bundle();
            subwayArgs.putString("filer_key","andriod");
            subwayFragment.setArguments(subwayArgs);

            Bundle smallGamesArgs = new Bundle();
            smallGamesArgs.putString("filer_key","andriod");
            smallGamesFragment.setArguments(smallGamesArgs);

            // List order fixes the page index, and it differs from the order the arguments are set
            // in: home 0, top 1, new 2, trend 3, recommended 4, small games 5, subway 6, popular
            // 7.
            List<Fragment> fragmentsList = new ArrayList<>();
            fragmentsList.add(homeGamesFragment);
            fragmentsList.add(topGamesFragment);
            fragmentsList.add(newGamesFragment);
            fragmentsList.add(trendFragment);
            fragmentsList.add(recommendedFragment);
            fragmentsList.add(smallGamesFragment);
            fragmentsList.add(subwayFragment);

            fragmentsList.add(popularFragment);

            // Pages are hosted in this fragment's child manager, so they go with its view.
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragmentsList);
            // The two listeners below keep tabs and pages in step both ways: swiping to page 3
            // selects tab 3, and tapping tab 3 moves the pager to page 3.
            storeViewPager.setAdapter(sectionsPagerAdapter);
            storeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(storeTabLayout));
            storeTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(storeViewPager));


        }


    }

    @Override
    public void onClick(View view) {
        // Each click passes a new screen instance to addFragmentStack. The cast requires the
        // hosting activity to be a HomeActivity; any other host throws ClassCastException.
        switch (view.getId()) {
            case R.id.wheelTV:
                WheelFragment wheelFragment = new WheelFragment();
                ((HomeActivity) getActivity()).addFragmentStack(wheelFragment);
                break;
            case R.id.myPoint:
                MyPointsFragment myPointsFragment = new MyPointsFragment();
                ((HomeActivity) getActivity()).addFragmentStack(myPointsFragment);
                break;
            case R.id.addPoints:
                AddPointsFragment pointsFragment = new AddPointsFragment();
                ((HomeActivity) getActivity()).addFragmentStack(pointsFragment);
                break;
        }
    }

}

/*
 * Shows the current user's points leaderboard. onCreateView binds the views, gives the
 * RecyclerView a vertical layout, then asks MyPointsPresenter to load the leaderboard for the user
 * id kept in shared preferences. The presenter drives the progress bar and hands the result to
 * fillList, which builds the adapter.
 */
package com.gt.playitclub.myPoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.adapters.MyPointsAdapter;
import com.gt.playitclub.data.model.myPoints.LeaderBoard;

public class MyPointsFragment extends BaseFragment implements MyPointsMVP.View {
    @BindView(R.id.myPointsRV)
    RecyclerView myPointsRV;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    private MyPointsPresenter mPresenter;
    private MyPointsAdapter mAdapter;


    public MyPointsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_points, container, false);
        // Binding must come before setUpRecyclerView and the presenter call, since both use the
        // bound fields.
        ButterKnife.bind(this, view);
        setUpRecyclerView();

        // The layout manager is set before the request starts, so a result arriving through
        // fillList finds the RecyclerView ready.
        mPresenter = new MyPointsPresenter(this, getActivity());
        mPresenter.getListOfLeaderBoardItems(getUserIdFromSharedPreference());
        return view;
    }


    @Override
    public void setUpRecyclerView() {
        myPointsRV.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void fillList(LeaderBoard mLeaderBoard) {
        // A new adapter replaces the previous one on each result, and the leaderboard object is
        // passed to it unchanged.
        mAdapter = new MyPointsAdapter(mLeaderBoard, getActivity());
        myPointsRV.setAdapter(mAdapter);
    }

    @Override
    public String getUserIdFromSharedPreference() {
        // The id read here is what MyPointsPresenter turns into the request body.
        return SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
    }

    @Override
    public String getOperatorIdFromSharedPreference() {
        return SharedPreferencesManager.getString("operator_Id");
    }
}

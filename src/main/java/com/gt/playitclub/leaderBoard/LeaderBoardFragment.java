/*
 * Shows a leaderboard list. When the view is created it binds views, gives the RecyclerView a
 * vertical linear layout, then builds a LeaderBoardPresenter and asks it for the top players,
 * using the operator and user ids read from shared preferences. The presenter calls back into this
 * fragment through LeaderBoardMVP.View to toggle the progress bar and to hand over the list, which
 * fillList wraps in a new adapter.
 */
package com.gt.playitclub.leaderBoard;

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
import com.gt.playitclub.data.adapters.LeaderBoardAdapter;
import com.gt.playitclub.data.model.LeaderBoardItem;

import java.util.List;

public class LeaderBoardFragment extends BaseFragment implements LeaderBoardMVP.View {

    @BindView(R.id.rv_leader_board_list) RecyclerView rvLeaderBoardList;
    @BindView(R.id.leader_board_progress_bar)
    ProgressBar leaderBoardProgressBar;

    private LeaderBoardPresenter mPresenter;
    private LeaderBoardAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, view);

        // The layout manager is set before the presenter starts the request, so the RecyclerView
        // can lay out rows as soon as fillList attaches an adapter.
        setUpRecyclerView();

        mPresenter = new LeaderBoardPresenter(this, getActivity());
        mPresenter.getListOfLeaderBoardItems(getOperatorIdFromSharedPreference(), getUserIdFromSharedPreference());

        return view;
    }


    @Override
    public void setUpRecyclerView() {
        rvLeaderBoardList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void showProgressBar() {
        leaderBoardProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        leaderBoardProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void fillList(List<LeaderBoardItem> mUsersScores) {
        // Each call replaces the adapter with a new one over the given list rather than updating
        // the previous adapter.
        mAdapter = new LeaderBoardAdapter(mUsersScores, getActivity());
        rvLeaderBoardList.setAdapter(mAdapter);
    }

    @Override
    public String getUserIdFromSharedPreference() {
        return SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
    }

    @Override
    public String getOperatorIdFromSharedPreference() {
        return SharedPreferencesManager.getString("operator_Id");
    }
}

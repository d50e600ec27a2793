/*
 * Shows the "top_games" category of locally stored games for one filter value. onCreateView binds
 * the views, builds a TopGamesPresenter around a GameListInteractor and asks it for the list. The
 * presenter then calls back into the three view methods, which swap the spinner and the list. The
 * filter is kept in a field for the adapter built later.
 */
package com.gt.playitclub.topGames;

import android.content.Context;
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
import com.gt.playitclub.data.adapters.GamesListRecyclerViewAdapter;
import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class TopGamesFragment extends BaseFragment implements TopGamesMVP.View {

    private final String TAG = TopGamesFragment.class.getName();

    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private TopGamesPresenter presenter;
    private String filterFlag;

    public TopGamesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subway, container, false);
        // Binding must come first, because the presenter's callbacks use progressBar and
        // mRecyclerViewFragment, which stay null until bound.
        ButterKnife.bind(this, view);

        presenter = new TopGamesPresenter(TopGamesFragment.this, new GameListInteractor(getActivity()));

        // A fragment created without arguments throws NullPointerException here, and a missing key
        // gives null, which is passed on as is.
        filterFlag = getArguments().getString("filer_key");

        showProgressBar();
        presenter.getGamesListFromRoom(filterFlag);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerViewFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        mRecyclerViewFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillTopGamesRecyclerWithGameList(List<Game> gameList) {
        // A null list is skipped; each other call replaces the whole adapter and layout manager.
        if (gameList != null) {
            GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter(getActivity(), gameList, filterFlag);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(adapter);
        }
    }
}

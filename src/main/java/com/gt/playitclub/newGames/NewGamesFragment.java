/*
 * Shows a list of games in a RecyclerView for one filter value taken from the fragment arguments.
 * On view creation it binds the views, builds a NewGamesPresenter over a GameListInteractor and
 * asks it to load from Room with that filter. The presenter then calls back showProgressBar,
 * hideProgressBar and fillRecyclerWithGames, which swap visibility between the spinner and the
 * list and install a fresh adapter.
 */
package com.gt.playitclub.newGames;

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

public class NewGamesFragment extends BaseFragment implements NewGamesMVP.View {

    private final String TAG =  NewGamesFragment.class.getName();

    private NewGamesPresenter presenter;
    /**
     * Read from the "filer_key" argument and stays null when no arguments were set; it is passed
     * both to the presenter and to each adapter built later.
     */
    private String filterFlag;

    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_games, container, false);

        ButterKnife.bind(this, rootView);

        // The presenter is built after ButterKnife.bind so that the view methods it calls back
        // into find their fields already bound.
        presenter = new NewGamesPresenter(this, new GameListInteractor(getActivity()));

        if (getArguments() != null) {
            filterFlag = getArguments().getString("filer_key");
        }

        /**
         * This function call gets data from database and then sets the data into recyclerview
         * **/
        presenter.getGamesListFromRoom(filterFlag);

        return rootView;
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
    public void fillRecyclerWithGames(List<Game> newGamesList) {

        // A null list leaves any current adapter in place; otherwise every call replaces both the
        // adapter and the layout manager.
        if(newGamesList != null) {
            GamesListRecyclerViewAdapter mAdapter = new GamesListRecyclerViewAdapter(getActivity(), newGamesList, filterFlag);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(mAdapter);
        }
    }
}

/*
 * Shows the list of games held locally for the "games_under_25m" group, filtered by the
 * "filer_key" argument. onCreateView binds the views, builds a SmallGamesPresenter with a
 * GameListInteractor and starts the lookup. The presenter calls back showProgressBar,
 * hideProgressBar and fillGamesList. The visibility methods swap the progress bar and the list, so
 * one is shown and the other is gone.
 */
package com.gt.playitclub.smallGames;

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

public class SmallGamesFragment extends BaseFragment implements SmallGamesMVP.View {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment;

    private SmallGamesPresenter presenter;
    private final String TAG = SmallGamesFragment.class.getName();
    private String filterFlage;

    public SmallGamesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_small_games, container, false);
        // Bound before the presenter starts, because its callbacks use progressBar and
        // mRecyclerViewFragment.
        ButterKnife.bind(this,view);

        presenter = new SmallGamesPresenter(this, new GameListInteractor(getActivity()));
        // Needs an arguments Bundle; with none, getArguments() returns null and this line throws.
        // The value is also kept for the adapter.
        filterFlage = getArguments().getString("filer_key");
        presenter.getGamesListFromRoom(filterFlage);

        return view;
    }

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
    public void fillGamesList(List<Game> gameList) {
        // A null list keeps whatever the list showed before. A non-null list replaces the layout
        // manager and adapter each time.
        if (gameList != null) {
            GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter(getActivity(), gameList, filterFlage);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(adapter);
        }
    }

}

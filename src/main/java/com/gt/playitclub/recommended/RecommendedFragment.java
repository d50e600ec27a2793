/*
 * Shows a list of games kept locally for the "recommended" group, filtered by the "filer_key"
 * argument. onCreateView binds the views, builds a RecommendedPresenter with a GameListInteractor
 * and asks it for the games. The presenter then calls back showProgressBar, hideProgressBar and
 * fillRecyclerWithList. Each visibility method shows one of the progress bar and the list and
 * hides the other.
 */
package com.gt.playitclub.recommended;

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
import com.gt.playitclub.newGames.NewGamesFragment;

import java.util.List;

public class RecommendedFragment extends BaseFragment implements RecommendedMVP.View {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment;
    private RecommendedPresenter presenter;
    private String categoryName;
    private final String TAG = NewGamesFragment.class.getName();
    /**
     * Filter value read from the arguments, kept so each adapter built in fillRecyclerWithList
     * gets the same value the lookup used.
     */
    private String filterFlage;

    public RecommendedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommended, container, false);
        // Binding must happen before the presenter is created, since the lookup started below may
        // call back into progressBar and mRecyclerViewFragment.
        ButterKnife.bind(this, view);

        presenter = new RecommendedPresenter(this, new GameListInteractor(getActivity()));
        // The fragment must be created with an arguments Bundle; with none, getArguments() returns
        // null and this line throws. A missing key yields null, which is passed on as the
        // category.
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
        // GONE rather than INVISIBLE, so the list gives up its layout space while loading.
        mRecyclerViewFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        mRecyclerViewFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillRecyclerWithList(List<Game> gameList) {
        // A null list leaves the previous adapter, if any, in place, while an empty list still
        // installs an adapter with no rows. The layout manager and adapter are replaced on every
        // call.
        if (gameList != null) {
            GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter(getActivity(), gameList, filterFlage);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(adapter);
        }
    }

}

/*
 * Shows one list of games, chosen by a filter flag that the creator passes in the arguments.
 * Creating the view binds the widgets, makes a presenter with this fragment as its view, and asks
 * it for the stored popular games under that flag. The presenter answers through the view methods
 * below: the two progress methods swap the spinner and the list, and fillRecyclerWithList puts in
 * a new adapter.
 */
package com.gt.playitclub.popular;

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
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.adapters.GamesListRecyclerViewAdapter;
import com.gt.playitclub.data.interactor.GameListInteractor;
import com.gt.playitclub.data.model.Game;

import java.util.List;

public class PopularFragment extends BaseFragment implements PopularMVP.View {


    private final String TAG = PopularFragment.class.getName();

    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private PopularPresenter presenter;
    /**
     * Read from the arguments once per view and passed on to every row adapter built here.
     */
    private String filterFlage;

    public PopularFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        // Must come before the presenter call, whose callbacks use the bound widgets.
        ButterKnife.bind(this, view);

        presenter = new PopularPresenter(this, new GameListInteractor(getActivity()));

        // The arguments and the key "filer_key", spelt as it stands, must be set by the fragment's
        // creator; without arguments this throws NullPointerException.
        filterFlage = getArguments().getString("filer_key");

        presenter.getGamesListFromRoom(filterFlage, AppConstants.PopularGames);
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
        // The spinner and the list are never visible together.
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerViewFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        mRecyclerViewFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillRecyclerWithList(List<Game> gameList) {
        // A null list leaves the old adapter in place; any other list, even an empty one, replaces
        // it.
        if (gameList != null) {
            GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter(getActivity(), gameList, filterFlage);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(adapter);
        }
    }


}

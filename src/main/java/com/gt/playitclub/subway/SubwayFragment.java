/*
 * Shows the games of the "subway" category in a vertical list. onCreateView binds the views,
 * builds a presenter around a GameListInteractor, reads an optional filter from the arguments and
 * asks the presenter to load from the local Room store. The presenter then calls back
 * showProgressBar, hideProgressBar and fillGamesList, which swap the progress bar and the list and
 * attach a new adapter.
 */
package com.gt.playitclub.subway;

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

public class SubwayFragment extends BaseFragment implements SubwayMVP.View{

    @BindView(R.id.progressBar)
    ProgressBar progressBar ;

    @BindView(R.id.mRecyclerViewFragment)
    RecyclerView mRecyclerViewFragment ;

    private SubwayPresenter presenter ;
    /**
     * Stays null when the fragment has no arguments; the same value goes to the presenter and to
     * the adapter.
     */
    private String filterFlage ;

    private final String TAG = SubwayFragment.class.getName() ;


    public SubwayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_subway, container, false);
        // Views must be bound before the load request, since the presenter's callbacks touch
        // progressBar and the RecyclerView.
        ButterKnife.bind(this , view);
        presenter = new SubwayPresenter(this ,new GameListInteractor(getActivity()));
        if (getArguments()!=null){
            // Callers must put the filter under this exact key, "filer_key", or it reads as null.
            filterFlage = getArguments().getString("filer_key");
        }
        // Only the Room path is used here; the presenter's API loader is never called from this
        // fragment.
        presenter.getGamesListFromRoom(filterFlage);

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
        // The progress bar and the list are always shown one at a time, never both.
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerViewFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        mRecyclerViewFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillGamesList(List<Game> gamesList) {
        // A null list leaves the RecyclerView as it was; otherwise each call builds a fresh
        // adapter and layout manager.
        if (gamesList!=null){
            GamesListRecyclerViewAdapter mRecyclerViewAdapter = new GamesListRecyclerViewAdapter(getActivity(), gamesList, filterFlage);
            mRecyclerViewFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewFragment.setAdapter(mRecyclerViewAdapter);
        }
    }
}

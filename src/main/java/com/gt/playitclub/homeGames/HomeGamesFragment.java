/*
 * Shows a list of games for one filter taken from the fragment arguments, and hands loading to
 * HomeGamesPresenter. onCreateView binds the views, builds the presenter, then asks it for stored
 * games of that filter, which also starts a network request. The presenter calls back
 * showProgressBar and hideProgressBar to swap the spinner and the list. It also calls
 * setHomeGamesResponse to install a fresh adapter, which can happen twice when both the database
 * and the server answer.
 */
package com.gt.playitclub.homeGames;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.adapters.HomeGamesRecyclerViewDataAdapter;
import com.gt.playitclub.data.model.HomeGamesResponse;

public class HomeGamesFragment extends BaseFragment implements HomeGamesMVP.View {

    private static final String TAG = HomeGamesFragment.class.getName();

    @BindView(R.id.myRecyclerViewTopGamesFragment)
    RecyclerView myRecyclerViewTopGamesFragment;
    @BindView(R.id.topGames_progress)
    ProgressBar topGamesprogress;

    private HomeGamesPresenter presenter;
    private String filterFlag;
    private String sort,country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_games, container, false);
        // Binding must come before the presenter call, because the presenter calls showProgressBar
        // at once, and that method touches the bound views.
        ButterKnife.bind(this , view);

        presenter = new HomeGamesPresenter(this,getActivity());

        // The flag is also handed to the adapter in setHomeGamesResponse, so it is read here
        // before the load starts and any response can arrive.
        filterFlag = getArguments().getString("filer_key");
        country = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_COUNTRY");
        presenter.getHomeGamesTabFromRoom(filterFlag , AppConstants.ARG_SORT_TWO, country);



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
        // The spinner and the list are switched together, so only one of them is visible at a
        // time.
        topGamesprogress.setVisibility(View.VISIBLE);
        myRecyclerViewTopGamesFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        topGamesprogress.setVisibility(View.GONE);
        myRecyclerViewTopGamesFragment.setVisibility(View.VISIBLE);
    }



    @Override
    public void showSnackBarFailerResponse() {
        Toast.makeText(getContext(), "Check Your Connection !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setHomeGamesResponse(HomeGamesResponse home) {
        Log.i("Filter Flag : " , filterFlag);
        // Each call builds a new adapter and layout manager and replaces the list already shown.
        // For example, the stored list is replaced when the network result arrives later.
        HomeGamesRecyclerViewDataAdapter HomeGamesAdapter = new HomeGamesRecyclerViewDataAdapter(getActivity() , home.getGamesList() , filterFlag );
        myRecyclerViewTopGamesFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerViewTopGamesFragment.setAdapter(HomeGamesAdapter);
    }

}

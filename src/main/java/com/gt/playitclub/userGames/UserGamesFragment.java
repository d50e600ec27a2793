/*
 * Shows the user's own games. onCreateView binds the views and starts UserGamesPresenter, which
 * fills the list from the local database and then from the web service, calling fillUserGamesList
 * each time. onAttach and onDetach keep the static flag
 * AppConstants.IS_USER_GAMES_FRAGMENT_ATTACHED equal to whether this fragment is attached, so
 * other code can read it. Each non-empty list also stores its size in shared preferences.
 */
package com.gt.playitclub.userGames;

import android.content.Context;
import android.content.Intent;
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
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.adapters.GamesListRecyclerViewAdapter;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.GameDetail;

import java.util.List;

public class UserGamesFragment extends BaseFragment implements UserGamesMVP.View {

    private static final String TAG = UserGamesFragment.class.getName();

    private UserGamesPresenter mPresenter;

    @BindView(R.id.user_games_progress_bar)
    ProgressBar userGamesProgressBar;
    @BindView(R.id.rv_user_games)
    RecyclerView rvUserGames;

    public UserGamesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_games, container, false);
        // Binding must precede the presenter's first call, because fillUserGamesList and the
        // progress methods use the bound views.
        ButterKnife.bind(this, view);

        mPresenter = new UserGamesPresenter(this, getActivity());
        // The cached list shows first; the presenter then asks the web service, whose list replaces it.
        mPresenter.getUserGamesFromRoom();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag is set only after super.onAttach returns, and onDetach clears it after
        // super.onDetach.
        AppConstants.IS_USER_GAMES_FRAGMENT_ATTACHED = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConstants.IS_USER_GAMES_FRAGMENT_ATTACHED = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressBar() {
        userGamesProgressBar.setVisibility(View.VISIBLE);
        rvUserGames.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        userGamesProgressBar.setVisibility(View.GONE);
        rvUserGames.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillUserGamesList(List<Game> userGamesList) {
            // Each call builds a new adapter with a null filter, so the web list fully replaces
            // the cached one rather than merging with it. The list must be non-null, since its
            // size is read below.
            GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter(getActivity(), userGamesList, null);
            rvUserGames.setLayoutManager(new LinearLayoutManager(getContext()));
            rvUserGames.setAdapter(adapter);

        // An empty list leaves the stored count alone. For example, a cached list of 3 followed by
        // an empty web reply keeps "key_user_game_count" at 3.
        if (userGamesList.size() > 0)
            SharedPreferencesManager
                    .put("key_user_game_count", userGamesList.size());
    }

    @Override
    public void onGameDetailsResponse(GameDetail gameDetail) {
    }
}

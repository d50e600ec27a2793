/*
 * Shows the games for one category. The fragment arguments supply a category name, a sort name and
 * a game-type flag. onCreateView binds the views and asks MoreGamesPresenter to fetch the list.
 * The presenter then calls back into the MoreGamesMVP.View methods here to toggle the progress
 * bar, fill the RecyclerView or show an error Toast. Two static flags in AppConstants stay true
 * while the fragment is attached.
 */
package com.gt.playitclub.moreGames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.adapters.GamesListRecyclerViewAdapter;
import com.gt.playitclub.data.model.Game;

import java.util.ArrayList;
import java.util.List;

public class MoreGamesFragment extends Fragment implements MoreGamesMVP.View {
    private static final String TAG = MoreGamesFragment.class.getName();
    @BindView(R.id.moreGamesProgress)
    ProgressBar moreGamesProgress;
    @BindView(R.id.myRecyclerViewMoreGamesFragment)
    RecyclerView myRecyclerViewMoreGamesFragment;
    @BindView(R.id.tv_game_category_name)
    TextView tvGameCategoryName;
    private MoreGamesPresenter presenter;
    private String cateName;
    private String sortName;
    private String gameType;


    public MoreGamesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them all three strings stay null, so the header text is
        // empty and the fetch sends a null category and type.
        if (getArguments() != null) {
            cateName = getArguments().getString("cateName");
            sortName = getArguments().getString("sortName");
            // The game type comes from the key "ARG_MORE_GAMES_FLAG_KEY" and is also handed to
            // each adapter built in fillGamesList.
            gameType = getArguments().getString("ARG_MORE_GAMES_FLAG_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more_games, container, false);
        // Binding has to come first: setCategoryName and every presenter callback write to the
        // bound fields, which are null until this call.
        ButterKnife.bind(this, view);
        presenter = new MoreGamesPresenter(this);
        setCategoryName();
        // The request runs asynchronously; the list arrives later through fillGamesList.
        presenter.getMorGameList(cateName, gameType);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both flags are set here and cleared in onDetach, so they are true only between the two
        // calls.
        AppConstants.IS_MORE_GAMES_OPEND = true;
        AppConstants.IS_MORE_GAMES_FRAGMENT_ATTACHED = true;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        AppConstants.IS_MORE_GAMES_OPEND = false;
        AppConstants.IS_MORE_GAMES_FRAGMENT_ATTACHED = false;
    }

    @Override
    public void showProgressBar() {
        moreGamesProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        moreGamesProgress.setVisibility(View.GONE);
    }

    @Override
    public void fillGamesList(List<Game> gameList) {
        // The response list is copied into a fresh list before it reaches the adapter. A null list
        // makes addAll throw, and the presenter's try block catches that.
        List<Game> mPlayedList = new ArrayList<>();
        mPlayedList.addAll(gameList);
        GamesListRecyclerViewAdapter adapter = new GamesListRecyclerViewAdapter
                (getActivity(), mPlayedList, gameType);
        // Each call replaces the previous layout manager and adapter with new ones.
        myRecyclerViewMoreGamesFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerViewMoreGamesFragment.setAdapter(adapter);
    }

    @Override
    public void showErrorSnackbar() {

        // getString needs the fragment to be attached to a context.
        Toast.makeText(getContext(), getString(R.string.something_went_wrong_try_again_later), Toast
                .LENGTH_SHORT).show();
    }

    @Override
    public void setCategoryName() {
        tvGameCategoryName.setText(cateName);
    }
}

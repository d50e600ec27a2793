/*
 * Lets the user type a game search and shows the results in a two-column grid. On submit, the
 * fragment hides the keyboard and has SearchPresenter check the text, then asks it to run the
 * network search. The presenter answers through showProgressBar, hideProgressBar, showSnackbar and
 * fillGamesList. Messages appear in a snackbar anchored on the coordinator layout.
 */
package com.gt.playitclub.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.adapters.SearchAdapter;
import com.gt.playitclub.data.model.CategoryGameItem;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchView.OnQueryTextListener, SearchMvp.View {

    private static String TAG = SearchFragment.class.getSimpleName();

    @BindView(R.id.gamesSearchView)
    SearchView gamesSearchView;
    @BindView(R.id.rv_search_result_list)
    RecyclerView rvSearchResultList;

    @BindView(R.id.coordinator_search_fragment_parent_view)
    CoordinatorLayout coordinatorSearchFragmentParentView;

    @BindView(R.id.progressBarTv)
    ProgressBar progressBarTv;
    private SearchPresenter mPresenter;


    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        // getActivity() serves as the Context the presenter uses to load message strings.
        mPresenter = new SearchPresenter(this, getActivity());
        // Registered after binding, because gamesSearchView is null until ButterKnife has filled
        // it.
        gamesSearchView.setOnQueryTextListener(this);
        return view;
    }

    @Override
    public void showProgressBar() {
        progressBarTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the results grid does not shift when loading
        // starts or ends.
        progressBarTv.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showSnackbar(String message) {
        SnackBarColored.info(coordinatorSearchFragmentParentView, message,null);
    }

    @Override
    public void fillGamesList(List<CategoryGameItem> gamesList) {

        // Each result set gets a fresh two-column grid and adapter, which replace the previous
        // results entirely.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        SearchAdapter adapter = new SearchAdapter(getActivity(),gamesList);
        rvSearchResultList.setLayoutManager(manager);
        rvSearchResultList.setAdapter(adapter);
        // Called after the new adapter is set; it is the counterpart of the info() call used by
        // showSnackbar.
        SnackBarColored.dismiss();

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Utils.getInstance().hideKeyBoardInFragment(this);
        // The empty check runs on the raw text. A query of only spaces passes it and is trimmed to
        // "". validateSearchInput then rejects it, shows the empty-search message and returns
        // null, so this method returns false.
        if (!query.isEmpty()) {
            String queryText = mPresenter.validateSearchInput(query.trim());
            if (queryText != null) {
                mPresenter.onQuerySumbitClicked(queryText);
                // Returning true marks the submit as handled. Returning false lets SearchView fall
                // back to its default submit handling.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing happens while typing; a search starts only on submit.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


}

/*
 * Shows a progress bar and asks the presenter for the user's notifications. updateView, the
 * presenter's callback, then flattens the games of every notification into one list for a new
 * adapter. The screen has two states, bar shown with the list hidden or the reverse, and
 * showProgressBar and hideProgressBar switch between them. Each updateView call replaces the whole
 * adapter.
 */
package com.gt.playitclub.notification;

import android.os.Bundle;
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
import com.gt.playitclub.data.adapters.HomeGamesSectionListDataAdapter;
import com.gt.playitclub.data.adapters.NotificationAdapter;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.NotificationResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the games of the user's notifications; tapping one opens its details through the host
 * activity, which must implement HomeGamesSectionListDataAdapter.AdapterListner (HomeActivity
 * does).
 */
public class NotificationFragment extends BaseFragment implements NotificationMVP.View {

    @BindView(R.id.gamesRecyclerView)
    RecyclerView gamesRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private NotificationPresenter mPresenter;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);
        // The layout manager has to be set before an adapter is attached, or the RecyclerView lays
        // out no rows.
        gamesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The presenter receives both this view and the host activity.
        mPresenter = new NotificationPresenter(this, getActivity());
        // The presenter reports only a successful answer, so the bar stays up until one arrives.
        showProgressBar();
        mPresenter.getUserNotification();
        return view;
    }

    @Override
    public void updateView(List<NotificationResponse.NotificationItem> notificationItems) {
        hideProgressBar();
        List<Game> games = new ArrayList<>();
        // A null list, or a notification with no games, adds nothing, so the adapter gets an empty
        // list, never null. Example: notifications with 2 and 3 games give one list of 5, kept in
        // notification order.
        if (notificationItems != null) {
            for (NotificationResponse.NotificationItem item : notificationItems) {
                if (item.getGames() != null) {
                    games.addAll(item.getGames());
                }
            }
        }
        // The cast throws ClassCastException if the host activity does not implement
        // AdapterListner.
        gamesRecyclerView.setAdapter(new NotificationAdapter(games,
                (HomeGamesSectionListDataAdapter.AdapterListner) getActivity()));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Hides the list while loading, so stale rows are not shown under the bar.
        mProgressBar.setVisibility(View.VISIBLE);
        gamesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        // The exact reverse of showProgressBar, so exactly one of the two views is visible.
        mProgressBar.setVisibility(View.GONE);
        gamesRecyclerView.setVisibility(View.VISIBLE);
    }
}

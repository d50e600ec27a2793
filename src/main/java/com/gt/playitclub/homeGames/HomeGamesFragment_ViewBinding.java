/*
 * Binds HomeGamesFragment's progress bar and list by id, then nulls both on unbind so the fragment
 * no longer keeps the views. Each lookup is required and typed, so a missing or mismatched view
 * fails at bind time.
 */
package com.gt.playitclub.homeGames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class HomeGamesFragment_ViewBinding implements Unbinder {
  private HomeGamesFragment target;

  public HomeGamesFragment_ViewBinding(HomeGamesFragment target, View source) {
    this.target = target;

    target.topGamesprogress = Utils.findRequiredViewAsType(source, R.id.topGames_progress, "field 'topGamesprogress'", ProgressBar.class);
    target.myRecyclerViewTopGamesFragment = Utils.findRequiredViewAsType(source, R.id.myRecyclerViewTopGamesFragment, "field 'myRecyclerViewTopGamesFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGamesFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topGamesprogress = null;
    target.myRecyclerViewTopGamesFragment = null;
  }
}

/*
 * Binds TopGamesFragment's recycler view and progress bar by id, and unbind clears both fields.
 */
package com.gt.playitclub.topGames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class TopGamesFragment_ViewBinding implements Unbinder {
  private TopGamesFragment target;

  /**
   * Lookups use the root view given by the caller, and a missing or mistyped view throws with the
   * field's name.
   */
  public TopGamesFragment_ViewBinding(TopGamesFragment target, View source) {
    this.target = target;

    target.mRecyclerViewFragment = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFragment, "field 'mRecyclerViewFragment'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TopGamesFragment target = this.target;
    // The target is nulled before the fields, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFragment = null;
    target.progressBar = null;
  }
}

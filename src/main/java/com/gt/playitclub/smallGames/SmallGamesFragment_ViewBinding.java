/*
 * Binds SmallGamesFragment's progress bar and recycler view by id, and unbind sets both fields
 * back to null.
 */
package com.gt.playitclub.smallGames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class SmallGamesFragment_ViewBinding implements Unbinder {
  private SmallGamesFragment target;

  /**
   * The caller supplies the root view to search; a missing id or a view of another type fails with
   * the field's name.
   */
  public SmallGamesFragment_ViewBinding(SmallGamesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mRecyclerViewFragment = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFragment, "field 'mRecyclerViewFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmallGamesFragment target = this.target;
    // Clearing the target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mRecyclerViewFragment = null;
  }
}

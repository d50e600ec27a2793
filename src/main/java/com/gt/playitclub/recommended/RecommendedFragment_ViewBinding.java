/*
 * Binds RecommendedFragment's progress bar and recycler view to their views by id; unbind sets
 * both back to null.
 */
package com.gt.playitclub.recommended;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class RecommendedFragment_ViewBinding implements Unbinder {
  private RecommendedFragment target;

  /**
   * Lookups run against the given root view, and a missing or mistyped view throws an exception
   * naming the field.
   */
  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mRecyclerViewFragment = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFragment, "field 'mRecyclerViewFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendedFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mRecyclerViewFragment = null;
  }
}

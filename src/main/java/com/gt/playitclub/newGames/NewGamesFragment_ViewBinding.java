/*
 * Binds and releases the views of NewGamesFragment. The constructor looks up the list and the
 * progress bar by id and stores them in the fragment's fields, and unbind sets them back to null.
 * findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.gt.playitclub.newGames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class NewGamesFragment_ViewBinding implements Unbinder {
  private NewGamesFragment target;

  public NewGamesFragment_ViewBinding(NewGamesFragment target, View source) {
    this.target = target;

    target.mRecyclerViewFragment = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFragment, "field 'mRecyclerViewFragment'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewGamesFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFragment = null;
    target.progressBar = null;
  }
}

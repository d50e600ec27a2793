/*
 * Wires a MoreGamesFragment to its layout. The constructor looks up the progress bar, the
 * RecyclerView and the category TextView by id and stores them in the fragment's fields, and
 * unbind releases them again. Each lookup throws if the view is missing or of a different type.
 */
package com.gt.playitclub.moreGames;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class MoreGamesFragment_ViewBinding implements Unbinder {
  private MoreGamesFragment target;

  public MoreGamesFragment_ViewBinding(MoreGamesFragment target, View source) {
    this.target = target;

    target.moreGamesProgress = Utils.findRequiredViewAsType(source, R.id.moreGamesProgress, "field 'moreGamesProgress'", ProgressBar.class);
    target.myRecyclerViewMoreGamesFragment = Utils.findRequiredViewAsType(source, R.id.myRecyclerViewMoreGamesFragment, "field 'myRecyclerViewMoreGamesFragment'", RecyclerView.class);
    target.tvGameCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_game_category_name, "field 'tvGameCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreGamesFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGamesProgress = null;
    target.myRecyclerViewMoreGamesFragment = null;
    target.tvGameCategoryName = null;
  }
}

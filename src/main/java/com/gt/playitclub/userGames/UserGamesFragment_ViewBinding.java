/*
 * Binds UserGamesFragment's progress bar and recycler view by id from the inflated view, and
 * clears them on unbind. The constructor throws if either id is missing or has the wrong type.
 */
package com.gt.playitclub.userGames;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class UserGamesFragment_ViewBinding implements Unbinder {
  private UserGamesFragment target;

  public UserGamesFragment_ViewBinding(UserGamesFragment target, View source) {
    this.target = target;

    target.userGamesProgressBar = Utils.findRequiredViewAsType(source, R.id.user_games_progress_bar, "field 'userGamesProgressBar'", ProgressBar.class);
    target.rvUserGames = Utils.findRequiredViewAsType(source, R.id.rv_user_games, "field 'rvUserGames'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserGamesFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userGamesProgressBar = null;
    target.rvUserGames = null;
  }
}

/*
 * Connects LeaderBoardFragment's two view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType fails with an error naming the
 * field if the view is absent or of another type.
 */
package com.gt.playitclub.leaderBoard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    target.rvLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.rv_leader_board_list, "field 'rvLeaderBoardList'", RecyclerView.class);
    target.leaderBoardProgressBar = Utils.findRequiredViewAsType(source, R.id.leader_board_progress_bar, "field 'leaderBoardProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaderBoardList = null;
    target.leaderBoardProgressBar = null;
  }
}

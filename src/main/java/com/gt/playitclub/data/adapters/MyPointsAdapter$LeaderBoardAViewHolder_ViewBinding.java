/*
 * Links a leaderboard row holder to its five views by id. The constructor finds each required view
 * in source, casts it to the field's type and stores it, failing with the quoted field name if the
 * id is missing or the type differs. No click listeners are attached, so unbind only clears the
 * holder's fields.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPointsAdapter$LeaderBoardAViewHolder_ViewBinding implements Unbinder {
  private MyPointsAdapter.LeaderBoardAViewHolder target;

  public MyPointsAdapter$LeaderBoardAViewHolder_ViewBinding(
      MyPointsAdapter.LeaderBoardAViewHolder target, View source) {
    this.target = target;

    target.userIV = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userIV'", CircleImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.rankTV = Utils.findRequiredViewAsType(source, R.id.rankTV, "field 'rankTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'scoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPointsAdapter.LeaderBoardAViewHolder target = this.target;
    // Nulling target in the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.rootView = null;
    target.rankTV = null;
    target.nameTV = null;
    target.scoreTV = null;
  }
}

/*
 * Generated ButterKnife binding that looks up each annotated view of AddPointsFragment in the
 * inflated layout, assigns it to the matching fragment field, and clears those fields again on
 * unbind.
 */
package com.gt.playitclub.addPoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class AddPointsFragment_ViewBinding implements Unbinder {
  private AddPointsFragment target;

  /**
   * Runs inside ButterKnife.bind. findRequiredViewAsType throws an exception naming the field when
   * an id is missing from the layout or has the wrong view type, so a layout change surfaces at
   * bind time rather than as a later null.
   */
  public AddPointsFragment_ViewBinding(AddPointsFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.pointsLikeCanceled = Utils.findRequiredViewAsType(source, R.id.points_like_canceled, "field 'pointsLikeCanceled'", ImageView.class);
    target.pointsShareCanceled = Utils.findRequiredViewAsType(source, R.id.points_share_canceled, "field 'pointsShareCanceled'", ImageView.class);
    target.pointsLik = Utils.findRequiredViewAsType(source, R.id.points_like, "field 'pointsLik'", ImageView.class);
    target.pointsShare = Utils.findRequiredViewAsType(source, R.id.points_share, "field 'pointsShare'", ImageView.class);
    target.points2_5 = Utils.findRequiredViewAsType(source, R.id.points_2_5, "field 'points2_5'", ImageView.class);
    target.points10 = Utils.findRequiredViewAsType(source, R.id.points_10, "field 'points10'", ImageView.class);
    target.points20 = Utils.findRequiredViewAsType(source, R.id.points_20, "field 'points20'", ImageView.class);
    target.pointsPlay = Utils.findRequiredViewAsType(source, R.id.points_play, "field 'pointsPlay'", ImageView.class);
    target.pointsInvite = Utils.findRequiredViewAsType(source, R.id.points_invite, "field 'pointsInvite'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddPointsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view hierarchy.
    target.mProgressBar = null;
    target.pointsLikeCanceled = null;
    target.pointsShareCanceled = null;
    target.pointsLik = null;
    target.pointsShare = null;
    target.points2_5 = null;
    target.points10 = null;
    target.points20 = null;
    target.pointsPlay = null;
    target.pointsInvite = null;
  }
}

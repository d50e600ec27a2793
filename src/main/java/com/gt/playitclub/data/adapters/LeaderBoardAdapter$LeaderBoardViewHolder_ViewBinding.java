/*
 * Fills the four view fields of a LeaderBoardViewHolder from its row view and clears them again.
 * ButterKnife.bind finds this class by the holder's binary class name plus _ViewBinding.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardAdapter$LeaderBoardViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private LeaderBoardAdapter.LeaderBoardViewHolder target;

  public LeaderBoardAdapter$LeaderBoardViewHolder_ViewBinding(
      LeaderBoardAdapter.LeaderBoardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.userIV = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userIV'", CircleImageView.class);
    target.rankTV = Utils.findRequiredViewAsType(source, R.id.rankTV, "field 'rankTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'scoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardAdapter.LeaderBoardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.rankTV = null;
    target.nameTV = null;
    target.scoreTV = null;
  }
}

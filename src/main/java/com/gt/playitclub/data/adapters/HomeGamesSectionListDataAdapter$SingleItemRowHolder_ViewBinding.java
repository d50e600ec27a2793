/*
 * Binds a game card holder's title text and thumbnail image to its fields. Clicks on the image are
 * routed to onGameViewClicked along with the clicked view. Both lookups are required, so a layout
 * missing either id fails at bind time. unbind clears the fields and the listener and is allowed
 * once.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class HomeGamesSectionListDataAdapter$SingleItemRowHolder_ViewBinding implements
    Unbinder {
  private HomeGamesSectionListDataAdapter.SingleItemRowHolder target;

  /**
   * Kept so that unbind can detach the listener from the image view.
   */
  private View itemImageView;

  public HomeGamesSectionListDataAdapter$SingleItemRowHolder_ViewBinding(
      final HomeGamesSectionListDataAdapter.SingleItemRowHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.StoreTitleTv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.StoreItemImage, "field 'itemImage' and method 'onGameViewClicked'");
    target.itemImage = Utils.castView(view, R.id.StoreItemImage, "field 'itemImage'", ImageView.class);
    itemImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGamesSectionListDataAdapter.SingleItemRowHolder target = this.target;
    // A second unbind throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemImage = null;

    itemImageView.setOnClickListener(null);
    itemImageView = null;
  }
}

/*
 * Looks up a search row's title text and image views by id and routes debounced image taps to the
 * holder's game-click method. It passes the tapped view along. unbind later clears these fields
 * and the listener.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class SearchAdapter$SingleItemRowHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SingleItemRowHolder target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View itemImageView;

  public SearchAdapter$SingleItemRowHolder_ViewBinding(final SearchAdapter.SingleItemRowHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.StoreTitleTv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.StoreItemImage, "field 'itemImage' and method 'onGameViewClicked'");
    target.itemImage = Utils.castView(view, R.id.StoreItemImage, "field 'itemImage'", ImageView.class);
    itemImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener hands the tapped view itself to the holder method.
        target.onGameViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.SingleItemRowHolder target = this.target;
    // Because the target is cleared right after this check, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemImage = null;

    itemImageView.setOnClickListener(null);
    itemImageView = null;
  }
}

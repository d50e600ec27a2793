/*
 * Wires one category row holder's views to its fields and hooks the "more" button's click to the
 * holder's onViewMoreButtonClicked, then undoes all of it on unbind. The constructor looks up
 * every view as required, so a layout missing any of these ids fails at bind time. unbind clears
 * the fields and the listener and may be called only once.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class HomeGamesRecyclerViewDataAdapter$ItemRowHolder_ViewBinding implements
    Unbinder {
  private HomeGamesRecyclerViewDataAdapter.ItemRowHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same button view it was set on.
   */
  private View viewMoreButton;

  public HomeGamesRecyclerViewDataAdapter$ItemRowHolder_ViewBinding(
      final HomeGamesRecyclerViewDataAdapter.ItemRowHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onViewMoreButtonClicked'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    viewMoreButton = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the holder's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreButtonClicked();
      }
    });
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.storeListItemImage = Utils.findRequiredViewAsType(source, R.id.storeListItemImage, "field 'storeListItemImage'", ImageView.class);
    target.recycler_view_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recycler_view_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGamesRecyclerViewDataAdapter.ItemRowHolder target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.itemTitle = null;
    target.storeListItemImage = null;
    target.recycler_view_list = null;

    viewMoreButton.setOnClickListener(null);
    viewMoreButton = null;
  }
}

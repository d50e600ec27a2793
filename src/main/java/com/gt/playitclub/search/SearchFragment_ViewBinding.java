/*
 * Wires the four views of SearchFragment from its inflated layout and clears them again.
 * ButterKnife.bind(this, view) finds this class by the target's class name plus _ViewBinding and
 * runs the constructor. unbind drops the references.
 */
package com.gt.playitclub.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the requested
    // type. The quoted field name appears in that error.
    target.gamesSearchView = Utils.findRequiredViewAsType(source, R.id.gamesSearchView, "field 'gamesSearchView'", SearchView.class);
    target.rvSearchResultList = Utils.findRequiredViewAsType(source, R.id.rv_search_result_list, "field 'rvSearchResultList'", RecyclerView.class);
    target.coordinatorSearchFragmentParentView = Utils.findRequiredViewAsType(source, R.id.coordinator_search_fragment_parent_view, "field 'coordinatorSearchFragmentParentView'", CoordinatorLayout.class);
    target.progressBarTv = Utils.findRequiredViewAsType(source, R.id.progressBarTv, "field 'progressBarTv'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesSearchView = null;
    target.rvSearchResultList = null;
    target.coordinatorSearchFragmentParentView = null;
    target.progressBarTv = null;
  }
}

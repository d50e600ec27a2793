/*
 * Binds a home fragment's tab layout, pager and coordinator layout from an inflated view, and
 * clears them again. The constructor looks up each view by id with a required, typed lookup.
 * unbind nulls the same fields so the fragment no longer holds the views.
 */
package com.gt.playitclub.homeFragment;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;
import com.gt.playitclub.data.adapters.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeTabsLayout = Utils.findRequiredViewAsType(source, R.id.homeTabsLayout, "field 'homeTabsLayout'", TabLayout.class);
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.mViewPagerContainer, "field 'mViewPagerContainer'", CustomViewPager.class);
    target.homeFragmentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.homeFragmentCoordinatorLayout, "field 'homeFragmentCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabsLayout = null;
    target.mViewPagerContainer = null;
    target.homeFragmentCoordinatorLayout = null;
  }
}

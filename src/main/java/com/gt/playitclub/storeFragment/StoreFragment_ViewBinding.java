/*
 * Binds StoreFragment's five view fields to views found by id in the given root view, and clears
 * them again on unbind. The constructor throws when a required id is missing or its view has the
 * wrong type. unbind nulls the target first, so a second unbind throws IllegalStateException
 * instead of clearing twice.
 */
package com.gt.playitclub.storeFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;
import com.gt.playitclub.data.adapters.CustomViewPager;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.storeTabLayout = Utils.findRequiredViewAsType(source, R.id.storeTabLayout, "field 'storeTabLayout'", TabLayout.class);
    target.storeViewPager = Utils.findRequiredViewAsType(source, R.id.storeViewPager, "field 'storeViewPager'", CustomViewPager.class);
    target.wheelTV = Utils.findRequiredViewAsType(source, R.id.wheelTV, "field 'wheelTV'", AppCompatButton.class);
    target.myPoint = Utils.findRequiredViewAsType(source, R.id.myPoint, "field 'myPoint'", AppCompatButton.class);
    target.addPoints = Utils.findRequiredViewAsType(source, R.id.addPoints, "field 'addPoints'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then nulling the field marks the binding as cleared before
    // the fields are reset.
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeTabLayout = null;
    target.storeViewPager = null;
    target.wheelTV = null;
    target.myPoint = null;
    target.addPoints = null;
  }
}

/*
 * Finds the pager, tab layout and three buttons of the play-online screen in the given root view
 * and stores them in the fragment's fields; findRequiredViewAsType throws when an id is missing or
 * has the wrong type.
 */
package com.gt.playitclub.playOnline;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.R;

public class PlayOnlineFragment_ViewBinding implements Unbinder {
  private PlayOnlineFragment target;

  public PlayOnlineFragment_ViewBinding(PlayOnlineFragment target, View source) {
    this.target = target;

    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.playOnlineViewPager, "field 'mViewPagerContainer'", ViewPager.class);
    target.playOnlineTabLayout = Utils.findRequiredViewAsType(source, R.id.playOnlineTabLayout, "field 'playOnlineTabLayout'", TabLayout.class);
    target.wheelTV = Utils.findRequiredViewAsType(source, R.id.wheelTV, "field 'wheelTV'", AppCompatButton.class);
    target.myPoint = Utils.findRequiredViewAsType(source, R.id.myPoint, "field 'myPoint'", AppCompatButton.class);
    target.addPoints = Utils.findRequiredViewAsType(source, R.id.addPoints, "field 'addPoints'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // unbind drops the fragment reference first, so a repeated call throws IllegalStateException;
    // it then nulls all five view fields so the fragment no longer holds the old views.
    PlayOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerContainer = null;
    target.playOnlineTabLayout = null;
    target.wheelTV = null;
    target.myPoint = null;
    target.addPoints = null;
  }
}

/*
 * Binds SplashActivity's coordinator layout by id and clears it on unbind.
 */
package com.gt.playitclub.splash;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Called with only the activity, binding searches its window's decor view.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or holds another view
    // type.
    target.splashCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.splashCoordinatorLayout, "field 'splashCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashCoordinatorLayout = null;
  }
}

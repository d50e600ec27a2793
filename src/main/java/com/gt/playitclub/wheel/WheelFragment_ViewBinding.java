/*
 * ButterKnife binder for WheelFragment. The constructor looks up six views by id in source and
 * assigns them to the fragment's package-private fields, and unbind sets those fields back to
 * null.
 */
package com.gt.playitclub.wheel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;
import com.gt.playitclub.wheel.lib.LuckyWheelView;

public class WheelFragment_ViewBinding implements Unbinder {
  private WheelFragment target;

  public WheelFragment_ViewBinding(WheelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so every
    // bound field is non-null after construction.
    target.wheel_coordinator_view = Utils.findRequiredViewAsType(source, R.id.wheel_coordinator_view, "field 'wheel_coordinator_view'", CoordinatorLayout.class);
    target.progressBarTv = Utils.findRequiredViewAsType(source, R.id.progressBarTv, "field 'progressBarTv'", ProgressBar.class);
    target.wheelShaqiahIV = Utils.findRequiredViewAsType(source, R.id.wheelShaqiahIV, "field 'wheelShaqiahIV'", AppCompatImageView.class);
    target.blockWheel = Utils.findRequiredViewAsType(source, R.id.blockWheel, "field 'blockWheel'", AppCompatImageView.class);
    target.wheelTV = Utils.findRequiredViewAsType(source, R.id.wheelTV, "field 'wheelTV'", TextView.class);
    target.luckyWheelView = Utils.findRequiredViewAsType(source, R.id.luckyWheelView, "field 'luckyWheelView'", LuckyWheelView.class);
  }

  @Override
  public void unbind() {
    WheelFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel_coordinator_view = null;
    target.progressBarTv = null;
    target.wheelShaqiahIV = null;
    target.blockWheel = null;
    target.wheelTV = null;
    target.luckyWheelView = null;
  }
}

/*
 * Wires a MyPointsFragment to its layout. The constructor finds the RecyclerView and the progress
 * bar by id and assigns them to the fragment's fields, throwing if either is missing or of another
 * type. unbind sets them back to null.
 */
package com.gt.playitclub.myPoints;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class MyPointsFragment_ViewBinding implements Unbinder {
  private MyPointsFragment target;

  public MyPointsFragment_ViewBinding(MyPointsFragment target, View source) {
    this.target = target;

    target.myPointsRV = Utils.findRequiredViewAsType(source, R.id.myPointsRV, "field 'myPointsRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyPointsFragment target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPointsRV = null;
    target.mProgressBar = null;
  }
}

/*
 * Looks up the notification screen's RecyclerView and ProgressBar in the given root view and
 * assigns them to the fragment's fields; unbind clears those fields again.
 */
package com.gt.playitclub.notification;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.gamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.gamesRecyclerView, "field 'gamesRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws, because the first one set target to null; the view fields are
    // cleared only after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesRecyclerView = null;
    target.mProgressBar = null;
  }
}

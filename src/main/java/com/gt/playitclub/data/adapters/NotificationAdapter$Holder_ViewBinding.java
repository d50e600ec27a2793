/*
 * Binds a notification row holder's image, title, type, vendor and size views by id, each found as
 * a required view and cast to its field type, and clears those fields in unbind. No listeners are
 * attached, and a second unbind throws because the first sets target to null.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class NotificationAdapter$Holder_ViewBinding implements Unbinder {
  private NotificationAdapter.Holder target;

  public NotificationAdapter$Holder_ViewBinding(NotificationAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails with an error naming the quoted field.
    target.gameIV = Utils.findRequiredViewAsType(source, R.id.gameIV, "field 'gameIV'", ImageView.class);
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.gameTitle, "field 'gameTitle'", TextView.class);
    target.gameTypeTV = Utils.findRequiredViewAsType(source, R.id.gameTypeTV, "field 'gameTypeTV'", TextView.class);
    target.gameVendorTV = Utils.findRequiredViewAsType(source, R.id.gameVendorTV, "field 'gameVendorTV'", TextView.class);
    target.gameSizeTv = Utils.findRequiredViewAsType(source, R.id.gameSizeTv, "field 'gameSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIV = null;
    target.gameTitle = null;
    target.gameTypeTV = null;
    target.gameVendorTV = null;
    target.gameSizeTv = null;
  }
}

/*
 * Binds SubscribeActivity's eight view fields and its subscribe-button click to views found by id,
 * and undoes both on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content must be set before binding. A missing id or a wrong view type
 * makes the constructor throw.
 */
package com.gt.playitclub.subscribe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View btnSubscribeNowView;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.phoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phoneNumberEdt'", AppCompatEditText.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.spinnerSubscribePlan = Utils.findRequiredViewAsType(source, R.id.spinner_subscribe_plan, "field 'spinnerSubscribePlan'", AppCompatSpinner.class);
    target.sendVirificationCodehintTv = Utils.findRequiredViewAsType(source, R.id.sendVirificationCodehintTv, "field 'sendVirificationCodehintTv'", TextView.class);
    // The button is looked up as a plain View first, so the same object can be kept for the click
    // listener and then cast into the field.
    View view = Utils.findRequiredView(source, R.id.btn_subscribe_now, "field 'btnSubscribeNow' and method 'onSubscribeNowBtnClicked'");
    target.btnSubscribeNow = Utils.castView(view, R.id.btn_subscribe_now, "field 'btnSubscribeNow'", Button.class);
    // Kept here because unbind must remove the click listener after the target's field has been
    // nulled.
    btnSubscribeNowView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls
    // onSubscribeNowBtnClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNowBtnClicked();
      }
    });
    target.subscribeProgressBar = Utils.findRequiredViewAsType(source, R.id.subscribe_progress_bar, "field 'subscribeProgressBar'", ProgressBar.class);
    target.subscribeCoordinator = Utils.findRequiredViewAsType(source, R.id.subscribe_coordinator, "field 'subscribeCoordinator'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // Clearing twice is an error: the first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipper = null;
    target.phoneNumberEdt = null;
    target.logo = null;
    target.spinnerSubscribePlan = null;
    target.sendVirificationCodehintTv = null;
    target.btnSubscribeNow = null;
    target.subscribeProgressBar = null;
    target.subscribeCoordinator = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    btnSubscribeNowView.setOnClickListener(null);
    btnSubscribeNowView = null;
  }
}

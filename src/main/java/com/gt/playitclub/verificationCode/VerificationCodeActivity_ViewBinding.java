/*
 * Binds VerificationCodeActivity's five views by id and wires the verify and resend buttons to the
 * activity's click handlers; unbind nulls the fields and removes those listeners.
 */
package com.gt.playitclub.verificationCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  /**
   * The button views are kept here so that unbind can remove the click listeners set on them.
   */
  private View btnVerifyView;
  private View btnResendCodeView;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Without a root view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.verificationCoordinator = Utils.findRequiredViewAsType(source, R.id.verification_coordinator, "field 'verificationCoordinator'", CoordinatorLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // A click-bound view is found first and cast separately, because the same view is both stored
    // in the field and given the listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onVerifyBtnClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one, then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend_code, "field 'btnResendCode' and method 'onResendCodeClicked'");
    target.btnResendCode = Utils.castView(view, R.id.btn_resend_code, "field 'btnResendCode'", Button.class);
    btnResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCodeClicked();
      }
    });
    target.verificationProgressBar = Utils.findRequiredViewAsType(source, R.id.verification_progress_bar, "field 'verificationProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCoordinator = null;
    target.etVerificationCode = null;
    target.btnVerify = null;
    target.btnResendCode = null;
    target.verificationProgressBar = null;

    // The listeners hold the activity, so they are removed here; after this, the buttons no longer
    // reach it.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnResendCodeView.setOnClickListener(null);
    btnResendCodeView = null;
  }
}

/*
 * Wires LoginActivity's annotated view fields and three click handlers to the views of its layout,
 * and undoes all of it on unbind. The single-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. Each lookup fails with an error naming the
 * field, and the method where there is one, if the id is missing or the view has another type.
 */
package com.gt.playitclub.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.gt.playitclub.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still detach
   * their listeners after those fields are set to null.
   */
  private View signInView;
  private View subscribeView;
  private View forgetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.phoneNumTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNum_textInputLayout, "field 'phoneNumTextInputLayout'", TextInputLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.passwordWrapper, "field 'passwordWrapper'", TextInputLayout.class);
    View view;
    // Buttons with a click handler are first found as plain Views, because the same view receives
    // both the field assignment and a listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onSignInBtnClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    signInView = view;
    // Clicks go through DebouncingOnClickListener, which ignores a click that arrives before the
    // previous one has been released, so a rapid double tap calls onSignInBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'onSubscribeBtnClicked'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onForgetPasswordTvClicked'");
    // Cast to Button to match the field type in LoginActivity; a view of another type in the
    // layout makes castView throw.
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", Button.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordTvClicked();
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'loginProgressBar'", ProgressBar.class);
    target.loginFormContainer = Utils.findRequiredViewAsType(source, R.id.login_form_container, "field 'loginFormContainer'", ConstraintLayout.class);
    target.subscribeProgressBar = Utils.findRequiredViewAsType(source, R.id.subscribe_progress_bar, "field 'subscribeProgressBar'", ProgressBar.class);
    target.mLoginCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mLoginCoordinatorLayout, "field 'mLoginCoordinatorLayout'", CoordinatorLayout.class);
    target.progressBarForgetPassword = Utils.findRequiredViewAsType(source, R.id.progress_bar_forget_password, "field 'progressBarForgetPassword'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.phoneNumTextInputLayout = null;
    target.passwordEt = null;
    target.passwordWrapper = null;
    target.btnSignIn = null;
    target.btnSubscribe = null;
    target.tvForgetPassword = null;
    target.loginProgressBar = null;
    target.loginFormContainer = null;
    target.subscribeProgressBar = null;
    target.mLoginCoordinatorLayout = null;
    target.progressBarForgetPassword = null;

    // Listeners are removed after the fields are set to null, through the saved view references.
    // This drops the listeners' hold on the activity, since each one calls methods on target.
    signInView.setOnClickListener(null);
    signInView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}

/*
 * Binds the views of the profile fragment's layout to fields on a ProfileFragment and wires click
 * handlers on four of them: the edit, save and cancel buttons and the camera icon. The constructor
 * does all lookups and wiring at once, using the inflated view passed as source. unbind later
 * nulls every field and removes each listener. The four clickable views are also kept privately,
 * so unbind can still reach them after the fragment's own fields are cleared; a binding can be
 * unbound only once.
 */
package com.gt.playitclub.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, so unbind can still remove its
   * listener after the fragment's fields have been nulled.
   */
  private View btnEditProfileClickView;

  private View btnSaveProfileChangesClickView;

  private View btnCancelClickView;

  private View ivCameraIconClickView;

  /**
   * Every view is looked up by id in source, which must be the inflated layout holding all of
   * them. A missing id, or a view of another type, makes the lookup throw with the quoted field
   * name in its message, so the layout and these ids must change together.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for the four clickable views, whose uncast View must be kept after the cast.
    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_Image, "field 'profileImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
    target.profileHeaderLi = Utils.findRequiredViewAsType(source, R.id.profileHeaderLi, "field 'profileHeaderLi'", LinearLayout.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.emailLi = Utils.findRequiredViewAsType(source, R.id.emailLi, "field 'emailLi'", LinearLayout.class);
    // Unlike the plain fields, lookup and cast are split here so the raw View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'btnEditProfile' and method 'onViewClicked'");
    target.btnEditProfile = Utils.castView(view, R.id.btn_edit_profile, "field 'btnEditProfile'", Button.class);
    btnEditProfileClickView = view;
    // The anonymous listener captures the final target, so the fragment stays reachable from this
    // button until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit and save both call onViewClicked with the clicked view, so the fragment must tell
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.displayViewContainer = Utils.findRequiredViewAsType(source, R.id.display_view_container, "field 'displayViewContainer'", LinearLayout.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_profile_changes, "field 'btnSaveProfileChanges' and method 'onViewClicked'");
    target.btnSaveProfileChanges = Utils.castView(view, R.id.btn_save_profile_changes, "field 'btnSaveProfileChanges'", Button.class);
    btnSaveProfileChangesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelEditBtnClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and the camera icon call handlers that take no view argument, so the clicked view
        // is dropped here.
        target.onCancelEditBtnClicked();
      }
    });
    target.editableViewContainer = Utils.findRequiredViewAsType(source, R.id.editable_view_container, "field 'editableViewContainer'", LinearLayout.class);
    target.profileBodyLi = Utils.findRequiredViewAsType(source, R.id.profileBodyLi, "field 'profileBodyLi'", LinearLayout.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_icon, "field 'ivCameraIcon' and method 'onImageProfileContainerClicked'");
    // The camera icon is bound as a CircleImageView rather than a Button but is wired the same way
    // as the buttons.
    target.ivCameraIcon = Utils.castView(view, R.id.iv_camera_icon, "field 'ivCameraIcon'", CircleImageView.class);
    ivCameraIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageProfileContainerClicked();
      }
    });
    target.subscribtionPlanTv = Utils.findRequiredViewAsType(source, R.id.tv_subscription_plan, "field 'subscribtionPlanTv'", TextView.class);
    target.msisdnTv = Utils.findRequiredViewAsType(source, R.id.tv_msisdn, "field 'msisdnTv'", TextView.class);
    target.profileContentLi = Utils.findRequiredViewAsType(source, R.id.profileContentLi, "field 'profileContentLi'", RelativeLayout.class);
    // Two auto-renew checkboxes come from two different ids, one bound as the actionable box and
    // one as the display box, so they are separate widgets.
    target.cbOutoRenewAction = Utils.findRequiredViewAsType(source, R.id.CB_outoRenew_actionable, "field 'cbOutoRenewAction'", CheckBox.class);
    target.tvRenewalDate = Utils.findRequiredViewAsType(source, R.id.tv_renewal_date, "field 'tvRenewalDate'", TextView.class);
    target.tvSubscribeDate = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_date, "field 'tvSubscribeDate'", TextView.class);
    target.CBOutoRenewView = Utils.findRequiredViewAsType(source, R.id.CB_autoRenew_view, "field 'CBOutoRenewView'", CheckBox.class);
    target.llAutoRenewContainer = Utils.findRequiredViewAsType(source, R.id.ll_auto_renew_container, "field 'llAutoRenewContainer'", LinearLayout.class);
    target.renewalDateLayout = Utils.findRequiredViewAsType(source, R.id.renewalDateLayout, "field 'renewalDateLayout'", LinearLayout.class);
    target.subscribeDateLayout = Utils.findRequiredViewAsType(source, R.id.subscribeDateLayout, "field 'subscribeDateLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws rather than touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked cleared before any field is nulled, so the binding already counts as unbound from
    // this point on.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy.
    target.profileImage = null;
    target.tvUserName = null;
    target.tvCountryName = null;
    target.tvVendor = null;
    target.profileHeaderLi = null;
    target.tvFullName = null;
    target.tvEmail = null;
    target.emailLi = null;
    target.btnEditProfile = null;
    target.displayViewContainer = null;
    target.etFullName = null;
    target.etEmail = null;
    target.btnSaveProfileChanges = null;
    target.progressBar = null;
    target.btnCancel = null;
    target.editableViewContainer = null;
    target.profileBodyLi = null;
    target.profileContainer = null;
    target.ivCameraIcon = null;
    target.subscribtionPlanTv = null;
    target.msisdnTv = null;
    target.profileContentLi = null;
    target.cbOutoRenewAction = null;
    target.tvRenewalDate = null;
    target.tvSubscribeDate = null;
    target.CBOutoRenewView = null;
    target.llAutoRenewContainer = null;
    target.renewalDateLayout = null;
    target.subscribeDateLayout = null;
    target.phoneLayout = null;

    // Each listener holds the fragment, so removing them releases it. The stored views are used
    // because target's own fields were nulled just above.
    btnEditProfileClickView.setOnClickListener(null);
    btnEditProfileClickView = null;
    btnSaveProfileChangesClickView.setOnClickListener(null);
    btnSaveProfileChangesClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    ivCameraIconClickView.setOnClickListener(null);
    ivCameraIconClickView = null;
  }
}

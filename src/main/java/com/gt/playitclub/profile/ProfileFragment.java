/*
 * Shows the signed-in user's profile and lets them edit name, email, auto-renewal and picture.
 * Views are first filled from values cached in SharedPreferences. ProfilePresenter then requests
 * fresh data from the web service, and fillUserDataResponse, the view callback for fetched data,
 * overwrites the views, caches the data and notifies the host activity. Edit mode swaps the
 * display container for the editable one. Saving validates the input and hands it, with any picked
 * image file, to the presenter; its callbacks either apply the update or restore the cached
 * picture. Picked images arrive in onActivityResult.
 */
package com.gt.playitclub.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.UpdateUserDataResponse;
import com.gt.playitclub.data.model.UserProfileData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Acts as the view for ProfilePresenter and as the editor-action listener for both edit fields, so
 * the keyboard's go key can submit the form.
 */
public class ProfileFragment extends BaseFragment implements ProfileMVP.View, TextView.OnEditorActionListener {

    @BindView(R.id.profileContainer)
    CoordinatorLayout profileContainer;
    @BindView(R.id.profile_Image)
    CircleImageView profileImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_msisdn)
    TextView msisdnTv;

    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_vendor)
    TextView tvVendor;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_subscribe_date)
    TextView tvSubscribeDate;
    @BindView(R.id.tv_renewal_date)
    TextView tvRenewalDate;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_edit_profile)
    Button btnEditProfile;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.btn_save_profile_changes)
    Button btnSaveProfileChanges;
    @BindView(R.id.display_view_container)
    LinearLayout displayViewContainer;
    @BindView(R.id.editable_view_container)
    LinearLayout editableViewContainer;
    @BindView(R.id.iv_camera_icon)
    CircleImageView ivCameraIcon;
    @BindView(R.id.profileBodyLi)
    LinearLayout profileBodyLi;
    @BindView(R.id.profileHeaderLi)
    LinearLayout profileHeaderLi;
    @BindView(R.id.profileContentLi)
    RelativeLayout profileContentLi;
    @BindView(R.id.renewalDateLayout)
    LinearLayout renewalDateLayout;
    @BindView(R.id.subscribeDateLayout)
    LinearLayout subscribeDateLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.emailLi)
    LinearLayout emailLi;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.CB_autoRenew_view)
    CheckBox CBOutoRenewView;
    @BindView(R.id.CB_outoRenew_actionable)
    CheckBox cbOutoRenewAction;
    @BindView(R.id.ll_auto_renew_container)
    LinearLayout llAutoRenewContainer;
    @BindView(R.id.tv_subscription_plan)
    TextView subscribtionPlanTv;


    /**
     * URL of the picture shown when fillUserData last ran; cancelling an edit reloads it to undo
     * an image that was picked but not saved.
     */
    private String previousImageUrl = null;

    /**
     * File picked in onActivityResult and sent by the next save; nothing in this class clears it,
     * so a later save without a new pick sends the same file again.
     */
    private File mImageFile = null;
    /**
     * Records the file passed to the most recent save request.
     */
    private File mPreviousImageFile = null;


    public static final String TAG = ProfileFragment.class.getCanonicalName();

    private ProfilePresenter mPresenter;

    /**
     * Implemented by the host activity so it can reload user data once fetched profile data has
     * been written to SharedPreferences.
     */
    public interface UpdateUserDataListner {
        void onUpdateUserDataFromSharedPreferenceListner();
    }

    /**
     * Static, so it is shared by every instance and stays set after this fragment detaches; it is
     * assigned from the host activity in onCreateView and null-checked before it is called.
     */
    public static UpdateUserDataListner updateUserDataListner;




    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle onSavedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // The host activity must implement UpdateUserDataListner; otherwise this cast throws
        // ClassCastException.
        updateUserDataListner = (UpdateUserDataListner) getActivity();

        mPresenter = new ProfilePresenter(this, getContext());

        etFullName.setOnEditorActionListener(this);
        etEmail.setOnEditorActionListener(this);

        // Android runs one request at a time: storage first, and Home asks for the camera when it is denied.
        mPresenter.onRequiresStoragePermissions(getActivity());
        mPresenter.onRequiresCameraPermissions(getActivity());

        // Cached values are shown first, so the screen is filled before the web request below
        // returns.
        fillUserData();
        mPresenter.getUserProfileDataFromWebService();

        // Tapping the auto-renew row only shows a hint that the setting is changed in edit mode,
        // where cbOutoRenewAction is the box that gets saved.
        llAutoRenewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.edit_profile_to_change_auto_renewal_field));
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Made visible on every resume, so the content shows again whenever the fragment returns
        // to the foreground.
        profileContentLi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Global flag that other code can read to know a profile fragment is attached; onDetach
        // clears it again.
        AppConstants.IS_PROFILE_FRAGMENT_ATTACHED = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConstants.IS_PROFILE_FRAGMENT_ATTACHED = false;
        mPresenter.onDetach();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void hideSwipeRefresh() {

    }

    @Override
    public void showSnackBar(String message) {
        SnackBarColored.info(profileContainer, message, null);
    }

    @Override
    public void setProfileImage(Bitmap bitmap) {
        profileImage.setImageBitmap(bitmap);
    }

    @Override
    public void fillUserData() {
        // Reads only cached values, so it shows the last known profile without waiting for the
        // network.
        String userName          = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_NAME");
        String userMSISDN        = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_MSISDN");
        String userEmail         = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_EMAIL");
        String userCountry       = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_COUNTRY");
        String userOperator        = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_OPERATOR");
        String userProfilePicUrl = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL");
        String subscribedPlan = SharedPreferencesManager.getString("Plan");
        boolean isAutoRenewal = SharedPreferencesManager.getBoolean("PREF_KEY_IS_AUTO_RENEWAL");
        String renewalDate = SharedPreferencesManager.getString("PREF_KEY_USER_RENEWAL_DATE");
        String subscribeDate = SharedPreferencesManager.getString("PREF_KEY_USER_SUBSCRIPTION_DATE");

        // Empty cached values leave the layout text in place. The phone, email and date rows are
        // hidden instead; only fetched dates show their rows again.
        if (!TextUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
            tvFullName.setText(userName);
        }
        if (!TextUtils.isEmpty(userMSISDN)) {
            msisdnTv.setText(userMSISDN);
        }else {
            phoneLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userEmail)) {
            tvEmail.setText(userEmail);
        }else{
            emailLi.setVisibility(View.GONE);
        }

        // Set without an emptiness check, unlike the text fields, so the box always reflects the
        // stored flag.
        CBOutoRenewView.setChecked(isAutoRenewal);

        if (!TextUtils.isEmpty(subscribeDate)) {
            tvSubscribeDate.setText(subscribeDate);
        }else {
            subscribeDateLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userOperator)) {
            tvVendor.setText(userOperator);
        }
        if (!TextUtils.isEmpty(renewalDate)) {
            tvRenewalDate.setText(renewalDate);
        }else {
            renewalDateLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userCountry)) {
            tvCountryName.setText(userCountry);
        }
        if (!TextUtils.isEmpty(subscribedPlan)) {
            subscribtionPlanTv.setText(subscribedPlan);
        }
        // The picture is loaded without an emptiness check, and its URL is remembered so
        // cancelling an edit can restore it.
        Utils.getInstance().setImageCenterCrop(profileImage, userProfilePicUrl);
       previousImageUrl = userProfilePicUrl;
    }

    @Override
    public void fillUserDataResponse(UserProfileData userData) {

        // Any exception while reading the response or updating views is only printed, and the
        // remaining steps, including caching and the listener call, are skipped.
        try {

            String userName            = userData.getUserName();
            String userMsisdn          = userData.getUserMsisdn();
            String userEmail           = userData.getUserEmail();
            String userPhoto           = userData.getUserPhoto();
            String currentUserVendor           = userData.getUserOperator();
            String currentUserCountry   = userData.getUserCountry();
            String subscribedPlan       = userData.getPlan();
            String phone               = userData.getUserMsisdn();
            boolean autoRenewal            = userData.isAutoRenewal();
            String subscribedDate      = userData.getSubscriptionDate();
            String renewalDate         = userData.getRenewalDate();


            // Date rows that fillUserData hid for lack of a cached date are shown again here once
            // a date arrives.
            CBOutoRenewView.setChecked(autoRenewal);

            if (!TextUtils.isEmpty(subscribedDate)) {
                tvSubscribeDate.setText(subscribedDate);
                subscribeDateLayout.setVisibility(View.VISIBLE);
            }

            if (renewalDate != null) {
                tvRenewalDate.setText(renewalDate);
                renewalDateLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(phone)) {
                msisdnTv.setText(phone);
            }

            if (!TextUtils.isEmpty(userName)) {
                tvFullName.setText(userName);
                tvUserName.setText(userName);
            }
            if (!TextUtils.isEmpty(currentUserVendor)) {
                tvVendor.setText(currentUserVendor);
            }
            if (!TextUtils.isEmpty(currentUserCountry)) {
                tvCountryName.setText(currentUserCountry);
            }
            if (!TextUtils.isEmpty(userEmail)) {
                tvEmail.setText(userEmail);
            }
            if (!TextUtils.isEmpty(userName)) {
                tvFullName.setText(userName);
                tvUserName.setText(userName);
            }
            if (!TextUtils.isEmpty(userMsisdn)) {
                msisdnTv.setText(userMsisdn);
            }
            if (!TextUtils.isEmpty(currentUserVendor)) {
                tvVendor.setText(currentUserVendor);
            }
            if (!TextUtils.isEmpty(currentUserCountry)) {
                tvCountryName.setText(currentUserCountry);
            }
            if (!TextUtils.isEmpty(subscribedPlan)) {
                subscribtionPlanTv.setText(subscribedPlan);
            }
            CBOutoRenewView.setChecked(autoRenewal);
            if (subscribedDate != null) {
                tvSubscribeDate.setText(subscribedDate);
            }
            if (!TextUtils.isEmpty(renewalDate)) {
                tvRenewalDate.setText(renewalDate);
            }

            Utils.getInstance().setImageCenterCrop(profileImage, userPhoto);
            // Caching happens before the listener call, so a listener that reloads from
            // SharedPreferences sees the new values.
            mPresenter.putToSharedPreference(userData);

            if (updateUserDataListner != null){
                updateUserDataListner.onUpdateUserDataFromSharedPreferenceListner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUpdatedDataFromUser(UpdateUserDataResponse userData) {
        // userData is null
        if ( userData == null) {
            // A null response gives nothing to apply, so the full profile is fetched again
            // instead; edit mode stays open on this path.
            mPresenter.getUserProfileDataFromWebService();
            return;
        }

        String userName = userData.getUserName();
        String userProfilePicUrl = userData.getUserPhoto();

        // A null name leaves the current text, while an empty one clears both name views.
        if (userName != null) {
            tvFullName.setText(userName);
            tvUserName.setText(userName);
        }

        Utils.getInstance().setImageCenterCrop(profileImage, userProfilePicUrl);

        // The updated values are cached through the presenter before the screen returns to display
        // mode.
        mPresenter.putToSharedPreferenceUpdatedData(userData);
        resetProfileView();
    }


    @Override
    public void resetProfileImageOnFailUpdate() {
        // Replaces any picked but unsaved image with the cached picture URL, leaves edit mode and
        // asks the user to retry.
        Utils.getInstance().setImageCenterCrop(profileImage, SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL"));
        resetProfileView();
        showToast(getString(R.string.check_connection_and_try_again));
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // The save button is hidden while the progress bar shows, so a second save cannot be
        // tapped during a request; hideProgressBar brings it back.
        btnSaveProfileChanges.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        btnSaveProfileChanges.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetProfileView() {
        displayViewContainer.setVisibility(View.VISIBLE);
        editableViewContainer.setVisibility(View.GONE);

        ivCameraIcon.setVisibility(View.GONE);

    }

    @Override
    public void makeViewsEditable() {
        displayViewContainer.setVisibility(View.GONE);
        editableViewContainer.setVisibility(View.VISIBLE);
        makeCameraIconVisible();

        // Edit fields are prefilled from the cache rather than from the displayed text, so text
        // typed in an earlier, unsaved edit is discarded.
        etFullName.setText(SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_NAME"));
        if(etEmail != null){
            etEmail.setText(SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_EMAIL"));
        }
        cbOutoRenewAction.setChecked(SharedPreferencesManager.getBoolean("PREF_KEY_IS_AUTO_RENEWAL"));
    }

    @Override
    public void makeCameraIconVisible() {
        ivCameraIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping profileContainer opens the image picker with cropping, compression and a 1080 by
     * 1080 result limit; the chosen image comes back through onActivityResult.
     */
    @OnClick(R.id.profileContainer)
    public void onImageProfileContainerClicked(){
        ImagePicker.Companion.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }

    @OnClick({R.id.btn_edit_profile, R.id.btn_save_profile_changes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_profile:
                makeViewsEditable();
                break;
            case R.id.btn_save_profile_changes:
                onSaveProfileClicked();
                break;
        }
    }

    /**
     * Checks run in order, and each failure shows its message and returns, so only input that
     * passes every check reaches updateUserProfileData.
     */
    private void onSaveProfileClicked() {
        // Dismisses an earlier snack bar so a stale message does not stay up over the new result.
        SnackBarColored.dismiss();
        if(!Utils.getInstance().isNetworkAvailable(getActivity())){
            showSnackBar(getContext().getString(R.string.no_internet_connection));
            return;
        }

        String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        // Without a stored user id the update request has no user to name, so saving stops here.
        if (userId.isEmpty()) {
            Toast.makeText(getContext(), R.string.user_id_missing, Toast.LENGTH_SHORT).show();
            return;
        }

        String fullName = etFullName.getText().toString().trim();

        // If full name text view is empty set full name from pref
        if (TextUtils.isEmpty(fullName)) {
            fullName = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_NAME");
        }

        // If full name text view and pref is empty
        if (TextUtils.isEmpty(fullName)) {
            etFullName.setError(getString(R.string.name_cannot_be_empty));
            return;
        }

        // If name start with space
        if(etFullName.getText().toString().startsWith(" ")){
            etFullName.setError(getString(R.string.cant_start_with_space));
            return;
        }

        //if name less than 3 character
        if(fullName.length() < 3 ){
            etFullName.setError(getString(R.string.to_short_name));
            return;
        }

        // If name start with special character
        if (mPresenter.isStartWithSpicialCharacter(fullName)){
            etFullName.setError(getString(R.string.name_with_spacial_character));
            return;
        }

        // Validate email field if it is filled
        String email = etEmail.getText().toString().trim();
        // An empty email skips validation and is sent as an empty string.
        if(!TextUtils.isEmpty(email)){
            if(!mPresenter.validateEmail(email)){
                etEmail.setError(getString(R.string.please_enter_valid_email));
                return;
            }
        }
        // The picked file may be null when no image was chosen; it is sent with the name, the
        // email and the state of the editable auto-renew box.
        mPresenter.updateUserProfileData(userId, fullName, mImageFile, email, cbOutoRenewAction.isChecked());
        mPreviousImageFile = mImageFile;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelEditBtnClicked() {
        displayViewContainer.setVisibility(View.VISIBLE);
        editableViewContainer.setVisibility(View.GONE);
        ivCameraIcon.setVisibility(View.GONE);

        // previousImageUrl is null only before fillUserData runs; otherwise the cached picture
        // replaces any preview from the picker. mImageFile is kept, so a later save still sends
        // the picked file.
        if (previousImageUrl != null) {
            Utils.getInstance().setImageCenterCrop(profileImage, previousImageUrl);

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Triggered on pressing the go key from the keyboard
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Pressing go in either edit field runs the same validated save as the save button.
            // Returning true consumes the key; other actions return false and keep their default
            // handling.
            onSaveProfileClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with RESULT_OK is treated as an image pick: the preview is shown at
        // once from the returned URI and the file is kept for the next save. A cancelled pick
        // changes neither.
        if (resultCode == Activity.RESULT_OK) {
            Uri fileUri = data.getData();
            profileImage.setImageURI(fileUri);
            mImageFile = ImagePicker.Companion.getFile(data);
        }
    }

}

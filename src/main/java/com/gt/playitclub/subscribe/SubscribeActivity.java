/*
 * Collects a phone number and a subscription plan and hands them to SubscribePresenterImplementer,
 * which calls back through the SubscribeMVP.View methods here. On the flavor that passes
 * isManSyriaFlavor, the presenter's header-enrichment check may return the number. showUserData
 * then fills and locks the field and sets a flag that makes the subscribe button use the
 * enrichment API instead of the regular one. Results arrive either through
 * openVerificationActivity, which carries the plan, number and user id on to code verification, or
 * through saveUserDataAndDoLogin, which stores the login and opens the home screen.
 */
package com.gt.playitclub.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.verificationCode.VerificationCodeActivity;

public class SubscribeActivity extends BaseActivity implements SubscribeMVP.View {
    public static final String USER_ID_TAG = "userId";
    public static final String SUBSCRIPTION_PLAN = "subscriptionPlan";
    public static final String PHONE_NUM = "phoneNum";
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.phone_number_edt)
    AppCompatEditText phoneNumberEdt;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.spinner_subscribe_plan)
    AppCompatSpinner spinnerSubscribePlan;
    @BindView(R.id.sendVirificationCodehintTv)
    TextView sendVirificationCodehintTv;
    @BindView(R.id.btn_subscribe_now)
    Button btnSubscribeNow;
    @BindView(R.id.subscribe_progress_bar)
    ProgressBar subscribeProgressBar;
    @BindView(R.id.subscribe_coordinator)
    CoordinatorLayout subscribeCoordinator;
    private SubscribePresenterImplementer mPresenter;
    /**
     * The number taken at the last subscribe click; openVerificationActivity sends this value, not
     * the field's current text.
     */
    private String phoneNumber = "";
    /**
     * Set by showUserData when enrichment supplied a number and cleared by saveUserDataAndDoLogin;
     * it chooses which subscribe API the button calls.
     */
    private boolean isDataFiledByHeaderEnrichment = false ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        // The presenter is created here, before onStart, which may call checkHeaderEnrichment on
        // it.
        mPresenter = new SubscribePresenterImplementer(this, this);
        setUpPlaneSpinner();
        PlayItApp.getInstance().logScreenTracks(this);

    }


    /**
     * Runs on every onStart, so returning to this screen checks enrichment again. Enrichment is
     * tried only when mobile data is on and the flavor check passes; on that flavor without mobile
     * data the mobile-data toast shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // check if gather number by header enrichment
        if (Utils.getInstance().IsMobileDataEnabled(getApplicationContext())
                && Utils.getInstance().isManSyriaFlavor(getApplicationContext().getPackageName())) {
            mPresenter.checkHeaderEnrichment();
        } else if (Utils.getInstance().isManSyriaFlavor(getApplicationContext().getPackageName())) {
            Toast.makeText(this, getString(R.string.enable_mobile_date), Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpPlaneSpinner() {
        ArrayAdapter<CharSequence> planes = ArrayAdapter.createFromResource(this, R.array.subscribe_plan, android.R.layout.simple_spinner_item);
        planes.setDropDownViewResource(R.layout.spinner_item_layout);
        spinnerSubscribePlan.setAdapter(planes);
        // Both callbacks color the spinner's displayed item, child 0, white.
        spinnerSubscribePlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_subscribe_now)
    public void onSubscribeNowBtnClicked() {
        phoneNumber = phoneNumberEdt.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and gets the required-field
        // error instead of a request.
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber) || phoneNumber == "") {
            phoneNumberEdt.setError(getString(R.string.error_field_required));
        } else {
            if (isDataFiledByHeaderEnrichment){
                mPresenter.callHeaderEnrichmentSubscribeApi(phoneNumber, getSubscribePlanFromSpinner());
            } else {
                mPresenter.callSubscribeApi(phoneNumber, getSubscribePlanFromSpinner());
            }
        }
    }

    @Override
    public String getPhoneNum() {
        String phone = phoneNumberEdt.getText().toString().trim();
        // The value is returned even when empty; the error only shows on the field, so callers
        // must check the result themselves.
        if (phone == null || TextUtils.isEmpty(phone) || phone == "") {
            phoneNumberEdt.setError(getString(R.string.error_field_required));
        }
        return phone;
    }

    @Override
    public void openVerificationActivity(String userId) {
        Intent intent = new Intent(getApplicationContext(), VerificationCodeActivity.class);
        // The plan code is read from the spinner again at this point, so if the selection changed
        // after the click, the new plan is what gets sent.
        intent.putExtra(SUBSCRIPTION_PLAN, getSubscribePlanFromSpinner());
        intent.putExtra(PHONE_NUM, phoneNumber);
        intent.putExtra(USER_ID_TAG, userId);
        // This activity is not finished, so pressing back on the verification screen returns here.
        startActivity(intent);
    }

    @Override
    public void showSnackbar(String msg) {
        SnackBarColored.info(subscribeCoordinator, msg, null);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Resetting on stop means that returning to this screen shows the button again instead of
        // a stuck progress bar.
        hideProgressView();
        showSubscribeBtn();
    }

    @Override
    public String getSubscribePlanFromSpinner() {
        int selectedPlan = spinnerSubscribePlan.getSelectedItemPosition();
        // Maps the spinner position to a plan code: 1 gives "wr" and 2 gives "mr". Position 0, or
        // -1 when nothing is selected, falls to the default.
        switch (selectedPlan) {
            case 1:
                return "wr";
            case 2:
                return "mr";
            // any other unmapped values:
            default:
                return "dr";
        }
    }

    @Override
    public void showProgressView() {
        subscribeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        subscribeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSubscribeBtn() {
        btnSubscribeNow.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSubscribeBtn() {
        btnSubscribeNow.setVisibility(View.GONE);
    }

    @Override
    public void showUserData(LoginResponse loginResponse) {
        // An empty or null number from enrichment leaves the field editable and the flag false, so
        // the regular API is used.
        if (!TextUtils.isEmpty(loginResponse.getUserMsisdn())) {
            isDataFiledByHeaderEnrichment = true ;
            phoneNumberEdt.setText(loginResponse.getUserMsisdn());
            phoneNumberEdt.setEnabled(false);
            phoneNumberEdt.setFocusable(false);
            phoneNumberEdt.setFocusableInTouchMode(false);
            // INVISIBLE keeps the hint's space in the layout, so the form does not shift.
            sendVirificationCodehintTv.setVisibility(View.INVISIBLE);
            Utils.getInstance().hideKeyBoardInActivity(SubscribeActivity.this);
        }
    }

    @Override
    public void saveUserDataAndDoLogin(LoginResponse loginResponse) {
        // The field is unlocked and the flag cleared before the login is saved.
        isDataFiledByHeaderEnrichment = false ;
        phoneNumberEdt.setEnabled(true);
        phoneNumberEdt.setFocusable(true);
        phoneNumberEdt.setFocusableInTouchMode(true);
        // The login is saved before the home screen starts, and finish removes this screen from
        // the back stack.
        Utils.getInstance().saveLoginResponseDataToSharedPreference(loginResponse);
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        finish();
    }
}

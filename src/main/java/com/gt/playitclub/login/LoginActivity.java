/*
 * Drives the login screen. It validates the phone number and password typed by the user and passes
 * them to LoginPresenterImplementer, which reports back through LoginMvp.LoginViewInterface
 * methods that switch progress bars, show colored snackbars, or open the home, subscribe or web
 * pages. It also listens for network changes through a NetworkChangeReceiver that is registered in
 * onResume and unregistered in onPause, and on reconnect asks the presenter to try
 * header-enrichment login. Progress bar changes are posted to a main-looper Handler so they take
 * effect on the UI thread whichever thread calls them.
 */
package com.gt.playitclub.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseActivity;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.receivers.NetworkChangeReceiver;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playHtmlGames.PlayHTMLActivity;
import com.gt.playitclub.subscribe.SubscribeActivity;

public class LoginActivity extends BaseActivity implements LoginMvp.LoginViewInterface, NetworkChangeReceiver.NetworkReceiverListener, TextView.OnEditorActionListener {

    private LoginPresenterImplementer loginPresenterImplementer;
    private static String TAG = "LoginActivity";
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.phoneNum_textInputLayout)
    TextInputLayout phoneNumTextInputLayout;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.passwordWrapper)
    TextInputLayout passwordWrapper;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;
    @BindView(R.id.tv_forget_password)
    Button tvForgetPassword;
    @BindView(R.id.login_progress_bar)
    ProgressBar loginProgressBar;
    @BindView(R.id.login_form_container)
    ConstraintLayout loginFormContainer;
    Activity activity;
    @BindView(R.id.subscribe_progress_bar)
    ProgressBar subscribeProgressBar;
    @BindView(R.id.mLoginCoordinatorLayout)
    CoordinatorLayout mLoginCoordinatorLayout;
    @BindView(R.id.progress_bar_forget_password)
    ProgressBar progressBarForgetPassword;


    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread even when the show
     * and hide methods are called from a background thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The receiver is only obtained here; it starts delivering onNetworkReceiverChange
        // callbacks once onResume registers it.
        networkChangeReceiver = NetworkChangeReceiver.getInstance(LoginActivity.this);
        loginPresenterImplementer = new LoginPresenterImplementer(this, this);

        // Runs on every creation of the activity, including re-creation after a configuration
        // change, before any sign-in starts.
        Utils.getInstance().removeSharedPreferencesOnLogout();
        passwordEt.setOnEditorActionListener(this);
        PlayItApp.getInstance().logScreenTracks(this);

        hideForgetPasswordBtnAtPlayitDefault();

        // This is only a warning, and sign-in stays available without mobile data. The toast is
        // skipped when Utils.isDirectToTV returns true.
        if (!Utils.getInstance().IsMobileDataEnabled(getApplicationContext()) && !Utils.getInstance().isDirectToTV(this)) {
            Toast.makeText(this, R.string.enable_mobile_date, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideForgetPasswordBtnAtPlayitDefault() {
        // Hides the forgot-password button only when Utils.isManSyriaFlavor returns true for this
        // app's package name; otherwise the button keeps its layout visibility.
        if (Utils.getInstance().isManSyriaFlavor(getApplicationContext().getPackageName())) {
            tvForgetPassword.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_subscribe)
    public void onSubscribeBtnClicked() {
        // Registration opens the in-app web page activity with the isRegister extra set to true,
        // not SubscribeActivity.
        Intent intent = new Intent(getApplicationContext(), PlayHTMLActivity.class);
        intent.putExtra("isRegister", true);
        startActivity(intent);
    }

    @OnClick(R.id.btn_sign_in)
    public void onSignInBtnClicked() {
        // Connectivity is checked before validation, so with no network the user sees the
        // no-internet snackbar even when the fields are empty.
        if (!Utils.getInstance().isNetworkAvailable(this)) {
            hideSnackbar();
            showSnackbarNoInternetConnection();
            return;
        }
        // The phone number is checked first; the password is validated, and its error shown, only
        // when the phone number passes. Both values are trimmed, so leading or trailing spaces
        // never reach the presenter.
        if (validateInput(phoneNumTextInputLayout.getEditText())) {
            if (validatePassword(passwordWrapper.getEditText())) {
                String phoneNum = phoneNumTextInputLayout.getEditText().getText().toString().trim();
                String password = passwordWrapper.getEditText().getText().toString().trim();
                loginPresenterImplementer.onSignInBtnClicked(this, phoneNum, password);
            }
        }
    }

    @Override
    public void showLoginFailsSnackbar() {
        // Each snackbar method dismisses the current snackbar first, so only one message shows at
        // a time.
        hideSnackbar();
        SnackBarColored.alert(mLoginCoordinatorLayout,
                getString(R.string.login_error),
                null);
    }


    @Override
    public void openSubscribeActivity() {
        Intent intent = new Intent(getApplicationContext(), SubscribeActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHomeActivity() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        // finish removes login from the back stack, so Back from home does not return here;
        // openSubscribeActivity leaves login in place.
        finish();
    }

    @Override
    public boolean validateInput(EditText mEditText) {
        String input = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            mEditText.setError(getString(R.string.error_field_required));
            return false;
        } else if (!TextUtils.isDigitsOnly(input)) {
            mEditText.setError(getString(R.string.numbers_only));
            return false;
        }
        return true;
    }

    @Override
    public void showSnackbarMessageSentSuccessfully() {
        hideSnackbar();
        SnackBarColored.info(mLoginCoordinatorLayout,
                getString(R.string.your_password_has_been_sent),
                null);
    }

    @Override
    public void showSnackbarOnFailureResponse() {
        hideSnackbar();
        Utils.getInstance().hideKeyBoardInActivity(LoginActivity.this);
        SnackBarColored.alert(mLoginCoordinatorLayout,
                getString(R.string.failed_network_connection),
                null);
    }

    @Override
    public void showSnackBaronFailureStatus(String message) {
        hideSnackbar();
        Utils.getInstance().hideKeyBoardInActivity(LoginActivity.this);
        SnackBarColored.alert(mLoginCoordinatorLayout,
                message,
                null);
    }

    @Override
    public void showSnackbarNoInternetConnection() {
        hideSnackbar();
        SnackBarColored.alert(mLoginCoordinatorLayout,
                getString(R.string.no_internet_connection),
                null);
    }

    @Override
    public void showSnackbar(String msg) {
        hideSnackbar();
        SnackBarColored.info(mLoginCoordinatorLayout,
                msg,
                null);
    }

    @Override
    public void hideSnackbar() {
        SnackBarColored.dismiss();
    }

    @Override
    public void openSubscribePage(String url) {
        Intent intent = new Intent(LoginActivity.this, PlayHTMLActivity.class);
        intent.putExtra("GameURL", url);
        startActivity(intent);
    }

    @Override
    public void showProgressBar() {
        // Swaps the sign-in button for the spinner. INVISIBLE rather than GONE keeps the button's
        // space, so the surrounding layout does not shift.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loginProgressBar.setVisibility(View.VISIBLE);
                btnSignIn.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loginProgressBar.setVisibility(View.INVISIBLE);
                btnSignIn.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(this);
            }
        });
    }

    @Override
    public void showSubscribeProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                subscribeProgressBar.setVisibility(View.VISIBLE);
                btnSubscribe.setVisibility(View.INVISIBLE);
                mHandler.removeCallbacks(this);
            }
        });
    }

    @Override
    public void hideSubscribeProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                subscribeProgressBar.setVisibility(View.INVISIBLE);
                btnSubscribe.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(this);
            }
        });
    }

    @Override
    public boolean validatePassword(EditText mEditText) {
        String input = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            mEditText.setError(getString(R.string.error_field_required));
            return false;
        }
        return true;
    }

    @Override
    public void showForgetPasswordProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBarForgetPassword.setVisibility(View.VISIBLE);
                // Uses GONE for the forgot-password button while its spinner shows, unlike the
                // sign-in and subscribe buttons, which become INVISIBLE.
                tvForgetPassword.setVisibility(View.GONE);
                mHandler.removeCallbacks(this);
            }
        });
    }

    @Override
    public void hideForgetPasswordProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBarForgetPassword.setVisibility(View.GONE);
                tvForgetPassword.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(this);
            }
        });
    }

    @OnClick(R.id.tv_forget_password)
    public void onForgetPasswordTvClicked() {
        // Unlike sign-in, the snackbar is cleared before the network check, and only the phone
        // number is validated; the password field is not read.
        hideSnackbar();
        if (!Utils.getInstance().isNetworkAvailable(this)) {
            showSnackbarNoInternetConnection();
            return;
        }
        if (validateInput(phoneNumTextInputLayout.getEditText())) {
            String phoneNum = phoneNumTextInputLayout.getEditText().getText().toString().trim();
            loginPresenterImplementer.onForgetPasswordTvClicked(phoneNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetworkReceiverChange(boolean isNetworkAvailable) {
        // Each time the receiver reports the network as available, header-enrichment login is
        // attempted unless Utils.isDirectToTV returns true. A report of no network shows the
        // no-internet snackbar instead.
        if (isNetworkAvailable) {
            hideSnackbar();
            if (!Utils.getInstance().isDirectToTV(this)) {
                loginPresenterImplementer.doLoginByHeaderEnrichment();
            }
        } else {
            showSnackbarNoInternetConnection();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the GO action from the password keyboard submits. Returning false for other actions
        // lets the default editor handling run.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            hideSnackbar();
            Utils.getInstance().hideKeyBoardInActivity(LoginActivity.this);
            onSignInBtnClicked();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume, so network callbacks arrive
        // only while the screen is in the foreground.
        loginPresenterImplementer.unRegisterNetworkReceiver(this, networkChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginPresenterImplementer.registerNetworkReceiver(this, networkChangeReceiver);
    }

}

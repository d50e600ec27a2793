/*
 * Builds LoginActivity with Robolectric and drives its sign-in, forgot-password, connectivity and
 * subscribe paths against the backend the tests call. Each test fills the phone and password
 * fields through type and clicks a button. It then checks the outcome: the activity started, the
 * stored preferences, the snackbar text, a field error or the progress bar. Answers that arrive
 * later are awaited with waitFor or waitForAnswer, while UI work already posted is run by idling
 * the main looper. The subscribe test reads the private presenter field by reflection, so that
 * field's name and the test must change together.
 */
package com.gt.playitclub.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playHtmlGames.PlayHTMLActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways in from the login screen. */
public class LoginActivityTest extends AppTestCase {

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields by id; callers pass an empty password where only the phone matters.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void signInSavesTheSessionAndOpensHome() {
        LoginActivity login = login();
        type(login, PHONE, PASSWORD);
        login.findViewById(R.id.btn_sign_in).performClick();

        // nextActivity requires that Home was started; the stored user id then shows the session
        // was written.
        nextActivity(HomeActivity.class);
        assertEquals(USER_ID, SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInRefusesAnEmptyPhoneAWrongPasswordAndNoNetwork() {
        LoginActivity login = login();
        // A single space counts as an empty phone: the field gets the required error and the
        // progress bar stays invisible.
        type(login, " ", PASSWORD);
        login.findViewById(R.id.btn_sign_in).performClick();
        // Idling the main looper runs the posted UI work before the error and progress bar are
        // read.
        shadowOf(login.getMainLooper()).idle();
        assertEquals(login.getString(R.string.error_field_required), login.etPhoneNum.getError().toString());
        assertEquals(View.INVISIBLE, login.loginProgressBar.getVisibility());

        type(login, PHONE, "wrong");
        login.findViewById(R.id.btn_sign_in).performClick();
        waitFor("the login error", () -> login.getString(R.string.login_error).equals(snackbarText(login)));
        // No stored token and no started activity show that the wrong password left no session
        // behind.
        assertNull(SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With no active network reported, the correct credentials must be refused with the
        // no-internet message.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, PHONE, PASSWORD);
        login.findViewById(R.id.btn_sign_in).performClick();
        shadowOf(login.getMainLooper()).idle();
        assertEquals(login.getString(R.string.no_internet_connection), snackbarText(login));
    }

    @Test
    public void forgotPasswordSendsItToAKnownPhoneOnly() {
        LoginActivity login = login();
        type(login, PHONE, "");
        login.findViewById(R.id.tv_forget_password).performClick();
        waitFor("the password sent", () -> login.getString(R.string.message_with_password_has_sent).equals(snackbarText(login)));

        // A number the backend does not know yields the generic failure message instead of the
        // sent-password one.
        type(login, "201000000000", "");
        login.findViewById(R.id.tv_forget_password).performClick();
        waitFor("the failure", () -> login.getString(R.string.something_went_wrong_try_again_later).equals(snackbarText(login)));
    }

    /** Android hands the current connectivity to the receiver Login registers; the check answers false. */
    @Test
    public void networkBackRunsTheHeaderCheckAndStaysOnLogin() {
        // The sticky broadcast is sent before the activity is built, so Login's receiver gets it
        // when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        LoginActivity login = login();

        // Once the header-check path has been answered, Login must still be open and must have
        // started nothing.
        waitForAnswer("/checkheader.php");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void webSignUpClosesWhenThePageReportsSuccess() {
        login().findViewById(R.id.btn_subscribe).performClick();
        PlayHTMLActivity page = nextActivity(PlayHTMLActivity.class);
        WebView web = page.findViewById(R.id.advancedWebView);
        // Sign-up loads this page directly in the web view of the Play HTML screen.
        assertEquals("http://games-portal.example/Ramdanksignup", shadowOf(web).getLastLoadedUrl());

        // This console text from the page is what the chrome client treats as success; the screen
        // then shows a toast and finishes.
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage("subscribtion successful",
                "http://games-portal.example/Ramdanksignup", 1, ConsoleMessage.MessageLevel.LOG));
        assertEquals(page.getString(R.string.successfully_registered), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /** The presenter's subscribe call opens the landing page of the country the server reports. */
    @Test
    public void subscribeCallOpensTheCountrysLandingPage() throws Exception {
        LoginActivity login = login();
        // The presenter is private, so reflection gets it by its field name to call
        // onSubscribeBtnClicked directly.
        Field presenter = LoginActivity.class.getDeclaredField("loginPresenterImplementer");
        presenter.setAccessible(true);
        ((LoginPresenterImplementer) presenter.get(login)).onSubscribeBtnClicked();

        PlayHTMLActivity page = nextActivity(PlayHTMLActivity.class);
        // The URL follows the country the server reports; after the looper idles, the subscribe
        // button must be visible again.
        assertEquals("http://eg.portal.example/signup", page.getIntent().getStringExtra("GameURL"));
        shadowOf(login.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.btnSubscribe.getVisibility());
    }
}

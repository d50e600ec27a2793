/*
 * Checks when Home keeps a signed-in user: a subscribed account stays, while another account is
 * logged out by the status check. The drawer's logout and an unsubscribe both clear the stored
 * session and open LoginActivity. home() saves the given credentials before building Home, so each
 * call starts as that account.
 */
package com.gt.playitclub.home;

import android.app.Dialog;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Staying in while subscribed, and the ways out. */
public class HomeActivityTest extends AppTestCase {

    private static HomeActivity home(String phone, String password) {
        signIn(phone, password);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void subscriptionCheckKeepsOnlyASubscribedUser() {
        HomeActivity home = home(PHONE, PASSWORD);
        // Waits for the status request, so the check has answered before Home is judged still
        // open.
        waitForAnswer("/android/getUserStatus");
        assertFalse(home.isFinishing());
        assertNotNull(SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN"));

        // A second account whose status check clears the access token and sends it to Login.
        home("963944556677", "omar-pass");
        waitFor("the logout", () -> SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN") == null);
        nextActivity(LoginActivity.class);
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() {
        HomeActivity home = home(PHONE, PASSWORD);
        home.drawerLayout.openDrawer(home.findViewById(R.id.nav_view));
        home.findViewById(R.id.logout_drawer_tv).performClick();
        Dialog confirm = dialogWith(R.id.btn_confirm);
        // Confirming removes both the access token and the current user id.
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertNull(SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN"));
        assertNull(SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID"));
        nextActivity(LoginActivity.class);
    }

    /** Unsubscribing (its button shows on the Syria package only): billing answers "already unsubscribed". */
    @Test
    public void unsubscribeLogsOut() {
        HomeActivity home = home(PHONE, PASSWORD);
        waitForAnswer("/android/getUserStatus");
        // Builds a presenter directly on the activity, passed as both arguments, so the
        // unsubscribe call can be made without the button.
        HomePresenter presenter = new HomePresenter(home, home);
        // "unknown" is not this user's id, so billing refuses, the cant_unsubscribe toast shows
        // and Home stays open. USER_ID then gets the "already unsubscribed" answer, which logs
        // out.
        presenter.sendSMSWithVerificationToApiToMakeUserUnsubscribe("unknown");
        waitFor("the refusal", () -> home.getString(R.string.cant_unsubscribe).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.isFinishing());

        presenter.sendSMSWithVerificationToApiToMakeUserUnsubscribe(USER_ID);

        waitFor("the logout", () -> SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN") == null);
        nextActivity(LoginActivity.class);
    }
}

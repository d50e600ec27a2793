/*
 * Runs the launcher from Splash to Login, then checks that the application Robolectric created
 * from the manifest is the app's singleton and that Kochava, Firebase and Facebook were set up,
 * with Kochava given each screen's name.
 */
package com.gt.playitclub;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.gt.playitclub.login.LoginActivity;
import com.gt.playitclub.splash.SplashActivity;
import com.kochava.base.Tracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Each screen is reported to Kochava, Firebase and Facebook by the running application. */
public class PlayItAppTest extends AppTestCase {

    @Test
    public void screensAreReportedByTheRunningApplication() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextActivity(LoginActivity.class);

        // assertSame shows getInstance returns the manifest's application object, not another
        // instance.
        assertSame(RuntimeEnvironment.getApplication(), PlayItApp.getInstance());
        // AppTestCase clears Tracker's events before each test, so these names come from this run
        // only.
        assertTrue(Tracker.getEvents().stream().anyMatch(e -> "SplashActivity".equals(e.getName())));
        assertTrue(Tracker.getEvents().stream().anyMatch(e -> "LoginActivity".equals(e.getName())));
        assertFalse(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(FacebookSdk.isInitialized());
    }
}

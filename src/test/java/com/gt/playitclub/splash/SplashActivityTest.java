package com.gt.playitclub.splash;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher routes to login without a stored session and to home with one. */
public class SplashActivityTest extends AppTestCase {

    @Test
    public void withoutSessionOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextActivity(LoginActivity.class);
    }

    @Test
    public void withStoredSessionOpensHome() {
        signIn(PHONE, PASSWORD);
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextActivity(HomeActivity.class);
    }
}

package com.gt.playitclub.language;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.splash.SplashActivity;
import com.yariksoffice.lingver.Lingver;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's language dialog restarts Home in French or Arabic, and the choice outlives a restart. */
public class LanguageFragmentTest extends AppTestCase {

    /** Picks the dialog's language at the given row and confirms; returns the restarted Home. */
    private static HomeActivity choose(int row) {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.language_drawer_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = home.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        ((RadioGroup) dialog.findViewById(R.id.languageRG)).getChildAt(row).performClick();
        dialog.findViewById(R.id.confirmLanguageButton).performClick();
        return nextActivity(HomeActivity.class);
    }

    private static void assertShownIn(HomeActivity home, String language, int direction) {
        assertEquals(language, ((TextView) home.findViewById(R.id.language_drawer_tv)).getText().toString());
        assertEquals(direction, home.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void frenchRestartsHomeInFrench() {
        assertShownIn(choose(2), "Langue", View.LAYOUT_DIRECTION_LTR);
    }

    @Test
    public void arabicRestartsHomeRightToLeftAndIsKept() {
        assertShownIn(choose(3), "اللغة", View.LAYOUT_DIRECTION_RTL);

        // A restart: the device's language again, then the app's start, which reads the stored choice.
        Lingver.getInstance().setLocale(PlayItApp.getInstance(), "en");
        PlayItApp.getInstance().onCreate();
        shadowOf(PlayItApp.getInstance()).clearNextStartedActivities(); // Home's permission requests
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertShownIn(nextActivity(HomeActivity.class), "اللغة", View.LAYOUT_DIRECTION_RTL);
    }
}

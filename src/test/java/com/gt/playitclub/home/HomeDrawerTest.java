/*
 * Signs in, starts Home and taps the app-bar menu button. It then checks that the drawer opened
 * showing the profile name, email, games count and a picture other than the placeholder. The
 * placeholder drawable is captured before the tap, so a loaded image is detected by identity.
 */
package com.gt.playitclub.home;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu button opens the drawer with the user's picture, name, email and games count. */
public class HomeDrawerTest extends AppTestCase {

    @Test
    public void menuShowsProfileAndGamesCount() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ImageView picture = home.findViewById(R.id.drawer_profile_image);
        Drawable placeholder = picture.getDrawable();
        TextView email = home.findViewById(R.id.drawer_profile_email_tv);
        TextView count = home.findViewById(R.id.user_games_count_drawer_tv);

        home.findViewById(R.id.appBarMenuIb).performClick();
        // Robolectric draws nothing, and the drawer slides from draw(): play its frames here.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        // The profile and the count are filled asynchronously. The test polls until both texts are
        // non-empty and the image view holds a different drawable.
        waitFor("the profile and the count", () -> email.getText().length() > 0 && count.getText().length() > 0
                && picture.getDrawable() != placeholder);

        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Sara Adel", ((TextView) home.findViewById(R.id.drawer_profile_name_tv)).getText().toString());
        assertEquals("sara@mail.example", email.getText().toString());
        assertEquals("3", count.getText().toString());
    }
}

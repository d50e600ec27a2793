/*
 * Covers the lucky wheel both with spins left and with none. openWheel signs in, taps the wheel
 * entry on the games screen and waits until the spins-left text starts with the expected count.
 * The second test spends every spin before the screen opens, by calling getPrize through
 * RetrofitClient directly, so the count is already zero when the fragment loads.
 */
package com.gt.playitclub.wheel;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The lucky wheel spins to the server's prize while spins are left, and is blocked after. */
public class WheelFragmentTest extends AppTestCase {

    /** Signs in, opens the wheel from the games screen and waits for the spins left. */
    private WheelFragment openWheel(String spinsLeft) {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first page gets its view only after its transaction has run, hence the wait before
        // wheelTV is looked up.
        waitFor("the games screen", () -> FragmentStack.of(home).getLastFragment().getView() != null);
        FragmentStack.of(home).getLastFragment().getView().findViewById(R.id.wheelTV).performClick();
        WheelFragment wheel = (WheelFragment) FragmentStack.of(home).getLastFragment();
        waitFor("the spins left", () -> wheel.wheelTV != null && wheel.wheelTV.getText().toString().startsWith(spinsLeft));
        return wheel;
    }

    @Test
    public void spinWinsTheServersPrizeAndUsesASpin() {
        WheelFragment wheel = openWheel("You Have 3 Roles");
        assertEquals(View.INVISIBLE, wheel.blockWheel.getVisibility());

        wheel.luckyWheelView.performClick();
        // The server's first prize is slot 3, "10 points"; the spin takes 3.6 s.
        waitFor("the spin to start", () -> wheel.luckyWheelView.getRotation() != 0);
        // Four simulated seconds cover the whole spin, and the prize dialog is expected to be
        // showing once it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog prize = dialogWith(R.id.popupTV);
        assertEquals("Congratulations! You won 10 points", ((TextView) prize.findViewById(R.id.popupTV)).getText().toString());
        waitFor("the spins left", () -> wheel.wheelTV.getText().toString().startsWith("You Have 2 Roles"));
    }

    @Test
    public void withoutSpinsTheWheelIsBlocked() throws Exception {
        // Three getPrize calls use up the user's three spins, the same "You Have 3 Roles" that the
        // first test starts from.
        for (int i = 0; i < 3; i++) {
            RetrofitClient.getClient().getWheelPrize("https://api.wheelgame.example/api/v1/tpay/getPrize",
                    GameZroidBody.getBodyByUserId(USER_ID)).execute();
        }
        WheelFragment wheel = openWheel("You Have 0 Roles");
        assertEquals(View.VISIBLE, wheel.blockWheel.getVisibility());
        assertFalse(wheel.luckyWheelView.isClickable());
        // The wheel takes no taps; its click handler refuses too.
        wheel.luckyWheelView.performClick();
        assertEquals(wheel.getString(R.string.add_more_point), ShadowToast.getTextOfLatestToast());
        // An unchanged rotation shows that the refused click started no spin.
        assertEquals(0f, wheel.luckyWheelView.getRotation(), 0f);
    }
}

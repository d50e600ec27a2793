/*
 * Fakes connectivity changes by setting the shadow ConnectivityManager's active network and
 * broadcasting CONNECTIVITY_ACTION, then reads the snackbar from the activity's decor view. Home
 * and Login each show the no-internet message while offline and drop it when the network comes
 * back; a paused Login shows nothing.
 */
package com.gt.playitclub.data.receivers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** On Home and on Login, a lost network shows the no-internet snackbar and its return dismisses it. */
public class NetworkChangeReceiverTest extends AppTestCase {

    /** The system's connectivity change, as Android broadcasts it. */
    private static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        // Connected gives a Wi-Fi network in the connected state; null leaves no active network,
        // which is the offline case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advancing the looper a second delivers the broadcast and lets the snackbar appear or
        // finish being dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void warnsWhileOffline(Activity activity) {
        network(false);
        assertEquals(activity.getString(R.string.no_internet_connection), snackbarText(activity));
        network(true);
        // null from snackbarText means the snackbar's text view is no longer in the window.
        assertNull(snackbarText(activity));
    }

    @Test
    public void homeWarnsWhileOffline() {
        signIn(PHONE, PASSWORD);
        warnsWhileOffline(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    @Test
    public void loginWarnsWhileOffline() {
        warnsWhileOffline(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    @Test
    public void pausedLoginHearsNoNetworkChange() {
        // Paused right after setup, so the change arrives while Login is not resumed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().pause().get();
        network(false);
        assertNull(snackbarText(login));
    }
}

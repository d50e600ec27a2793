/*
 * Drives the app's FCM service directly: push builds a message from a Bundle, hands it to
 * onMessageReceived and polls the shadow NotificationManager until a notification beyond those
 * already there appears; receivePush then sends that notification's content intent, so
 * nextActivity can catch the activity it starts. The token test reads the "isFirebaseTokenSent"
 * flag in the "playit_prefs" preferences before and after signIn. The signed-in cases rely on the
 * subscribed user that AppTestCase's backend serves.
 */
package com.gt.playitclub.FireBase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.model.NotificationRecords;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A push shown and opened, and the push token recorded for the user. */
public class FireBaseMessagingServiceTest extends AppTestCase {

    /** Posts a push as FCM would hand it over; the notifications shown then. */
    private List<Notification> push(String title) {
        // A fresh service on each call, but notifications build up in the same manager within a
        // test, which is why the count is taken before posting.
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString("gcm.n.body", "Play Penalty Kick to earn leaderboard points.");
        // The image URL is built on the backend setting, so it is loaded from the same backend
        // replacement as the API calls.
        push.putString("gcm.n.image", RuntimeEnvironment.getApplication().getString(R.string.backend_url) + "files/notice-sport.png");
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Taking the count first makes the wait below pass only on a new notification: for the
        // second push in eachPushKeepsItsNotificationAndRecord, only once the size rises above 1.
        int before = shadowOf(manager).getAllNotifications().size();
        service.onMessageReceived(new RemoteMessage(push));
        waitFor("the notification", () -> shadowOf(manager).getAllNotifications().size() > before);
        // The channel must exist once a notification has been shown; its id is also the one
        // checked on the notification.
        assertNotNull(manager.getNotificationChannel("PlayIt"));
        return shadowOf(manager).getAllNotifications();
    }

    /** Posts a push and taps the notification shown. */
    private void receivePush() throws Exception {
        Notification shown = push("Weekend tournament").get(0);
        assertEquals("PlayIt", shown.getChannelId());
        assertEquals("Weekend tournament", shown.extras.getString(Notification.EXTRA_TITLE));
        // Sending the PendingIntent queues the activity start that nextActivity later takes from
        // the shadow application.
        shown.contentIntent.send();
    }

    @Test
    public void pushIsShownAndItsTapOpensHomeWithTheRecord() throws Exception {
        signIn(PHONE, PASSWORD);
        receivePush();
        nextActivity(HomeActivity.class);
        // The latest toast is read only after Home has been opened from the tapped notification.
        assertEquals("Notification Received success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushOpenedWithoutSessionGoesToLogin() throws Exception {
        receivePush();
        // Without a session Home still opens first, then starts Login itself.
        nextActivity(HomeActivity.class);
        nextActivity(LoginActivity.class);
    }

    @Test
    public void eachPushKeepsItsNotificationAndRecord() {
        push("Weekend tournament");
        List<Notification> shown = push("New puzzle pack");
        // Both notifications remain, so the second push does not replace the first.
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            // The saved intent of each PendingIntent is read back to check that its serialized
            // record carries its own notification's title.
            NotificationRecords record = (NotificationRecords) shadowOf(notification.contentIntent).getSavedIntent()
                    .getSerializableExtra("NotificationRecords");
            assertEquals(notification.extras.getString(Notification.EXTRA_TITLE), record.getTitle());
        }
    }

    @Test
    public void newTokenIsRecordedForTheSignedInUserOnly() {
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        SharedPreferences prefs = service.getSharedPreferences("playit_prefs", Context.MODE_PRIVATE);
        service.onNewToken("fcm-before-login");
        // The wait is on the key existing, so the default of true below never applies; the refusal
        // must write false.
        waitFor("the refusal", () -> prefs.contains("isFirebaseTokenSent"));
        assertFalse(prefs.getBoolean("isFirebaseTokenSent", true));

        signIn(PHONE, PASSWORD);
        service.onNewToken("fcm-token-1");
        // After signIn the token upload succeeds and the flag, read through the app's
        // SharedPreferencesManager, becomes true.
        waitFor("the token upload", () -> SharedPreferencesManager.getBoolean("isFirebaseTokenSent"));
    }
}

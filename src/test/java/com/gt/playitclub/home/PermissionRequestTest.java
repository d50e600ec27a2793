/*
 * Answers the system permission dialog by hand. Robolectric records Home's permission requests as
 * activity-for-result intents; answer takes the next one, replies with every permission granted or
 * denied, and returns the names asked, or null when nothing is pending. Each test starts Home
 * signed in and checks the order of requests: storage, then camera only when storage was denied,
 * and both again when Profile opens.
 */
package com.gt.playitclub.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home's start asks for storage, then for the camera when storage is denied; Profile asks for both. */
public class PermissionRequestTest extends AppTestCase {

    /**
     * The extra key under which the platform's permission request intent carries the requested
     * names. The reply below pairs it with the matching results key.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private HomeActivity home;

    @Before
    public void startHome() {
        signIn(PHONE, PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Answers the pending system permission request as the user would; returns what it asked, or null. */
    private String[] answer(boolean grant) {
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        if (request == null) return null;
        String[] names = request.intent.getStringArrayExtra(NAMES);
        // One result per name, all the same; for STORAGE that is two GRANTED or two DENIED
        // entries.
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Delivering RESULT_OK with names and results routes the reply to the activity's
        // permission callback, and that callback is what makes the next request.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return names;
    }

    @Test
    public void homeAsksForStorageThenCamera() {
        assertArrayEquals(STORAGE, answer(false));
        assertArrayEquals(CAMERA, answer(false));
        // After storage and camera are both denied, Home asks for nothing more.
        assertNull(answer(false));
    }

    @Test
    public void grantedStorageAsksNoCamera() {
        assertArrayEquals(STORAGE, answer(true));
        assertNull(answer(false));
    }

    @Test
    public void profileAsksForStorageAndCamera() {
        // Answers Home's own two start-up requests first, so the next pending request belongs to
        // Profile.
        answer(false);
        answer(false);
        home.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(STORAGE, answer(false));
        assertArrayEquals(CAMERA, answer(false));
    }
}

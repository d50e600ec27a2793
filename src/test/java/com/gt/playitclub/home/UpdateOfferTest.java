/*
 * Starts Home with a scheduler hook that counts outstanding RxJava tasks, so a test can wait until
 * the version check has sent its request and handled the answer. By default the backend's newest
 * build is 14: Home offers it, and Update downloads app-14.apk to Downloads and starts the
 * installer with a content URI. serverData rewrites that build number for one test. When the check
 * fails, Home must still start without any error reaching RxJava's global handler. resetRx removes
 * the hooks after each test.
 */
package com.gt.playitclub.home;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's start offers a newer build of the app; Update downloads it and opens the installer. */
public class UpdateOfferTest extends AppTestCase {


    /**
     * Gives serverData the running test's name; this is how a single test gets different backend
     * data.
     */
    @Rule
    public final TestName test = new TestName();

    /** For noOfferWithoutNewerBuild the backend's newest build is older than this one (13). */
    @Override
    protected Path serverData() throws Exception {
        Path data = super.serverData();
        if (test.getMethodName().equals("noOfferWithoutNewerBuild")) {
            // A textual swap of versionCode 14 for 12, below this build's 13. It matches only the
            // exact "versionCode":14 form, with no space.
            String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
            Files.write(data, json.replace("\"versionCode\":14", "\"versionCode\":12").getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    /** Starts Home and waits until every task RxJava scheduled (the check's request and its answer) has run. */
    private static HomeActivity startHome() {
        AtomicInteger pending = new AtomicInteger();
        // Each task raises the counter when it is handed to a scheduler and lowers it in finally
        // once it has run, even if it throws. Zero therefore means every scheduled task so far has
        // finished.
        RxJavaPlugins.setScheduleHandler(task -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the version check", () -> pending.get() == 0);
        return home;
    }

    @After
    public void resetRx() {
        // Also clears the error handler that homeStartsWhenTheCheckFails installs.
        RxJavaPlugins.reset();
    }

    @Test
    public void newerBuildIsOfferedDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addPackageInstaller();
        File download = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-14.apk");
        // Removes a file left by an earlier run, so the length check proves this download wrote
        // it.
        download.delete();
        signIn(PHONE, PASSWORD);

        HomeActivity home = startHome();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.new_update_available), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        // Polls started activities until an ACTION_VIEW appears; any other activity started first
        // is skipped.
        waitFor("the installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals(APK, install[0].getType());
        assertEquals("content://com.gt.playitclub.provider/external/Download/app-14.apk", install[0].getData().toString());
        assertTrue(download.length() > 0);
    }

    @Test
    public void noOfferWithoutNewerBuild() {
        signIn(PHONE, PASSWORD);
        startHome();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homeStartsWhenTheCheckFails() {
        signIn(PHONE, PASSWORD);
        // With the backend stopped, the version request fails.
        stopBackend();
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add); // on a device, an unhandled error ends the app
        startHome();
        // An empty list means no error from the failed check reached RxJava's global handler.
        assertEquals(new ArrayList<>(), unhandled);
    }
}

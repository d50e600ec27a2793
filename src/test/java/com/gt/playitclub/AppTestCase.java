package com.gt.playitclub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.downloadService.DownloadManagerHelper;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.kochava.base.Tracker;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: Robolectric runs the app from its manifest; this starts the
 * backend replacement where the app's setting points, with test data in which one user is
 * subscribed (billing answers unpaid to everybody else), and does what the content providers that
 * Robolectric does not start would do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The user whom the test data makes subscribed. */
    protected static final String PHONE = "201001234567";
    protected static final String PASSWORD = "sara2024";
    protected static final String USER_ID = "u1";
    protected static final String APK = "application/vnd.android.package-archive";

    private static BackendServer backend;
    private static HttpServer failing;

    @Before
    public void startHost() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Android hands a bound service's own binder to the connection; Robolectric needs telling.
        Application app = RuntimeEnvironment.getApplication();
        Intent download = new Intent(app, DownloadManagerHelper.class);
        shadowOf(app).setComponentNameAndServiceForBindService(download.getComponent(),
                Robolectric.buildService(DownloadManagerHelper.class, download).create().get().onBind(download));
        Tracker.getEvents().clear();
        // ButterKnife drops clicks until its static re-enable runs on the looper, which Robolectric clears between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A device's public Downloads lie in the external storage that FileProvider's paths name;
        // one place for all tests, as FileProvider keeps its roots.
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        backend = BackendServer.start(backendPort(), serverData());
    }

    /** The server's data with the test user subscribed, which only test code may do. */
    protected Path serverData() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(json).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            editUser(user.getAsJsonObject());
        }
        Path file = Files.createTempFile("server-data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Edits a user of the server's data: the test user is made subscribed. */
    protected void editUser(JsonObject user) {
        if (PHONE.equals(user.get("phone").getAsString())) {
            user.addProperty("subscribed", true);
        }
    }

    /** The port of the backend that the app's setting names. */
    private static int backendPort() {
        return HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).port();
    }

    /** Logs the test user in through the app's own login call and session storage. */
    protected static void signIn(String phone, String password) {
        LoginResponse response = RetrofitClient.getClient().loginApiRequest(phone, password).blockingGet();
        Utils.getInstance().saveLoginResponseDataToSharedPreference(response);
    }

    /** The system's package installer, which Robolectric lacks: it opens the APK that a content URI names. */
    protected static void addPackageInstaller() throws Exception {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataScheme("content");
        apk.addDataType(APK);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, apk);
    }

    /** Runs the main looper until the condition holds; background calls answer meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity, asserts which, and starts it as Android would. */
    protected static <T extends Activity> T nextActivity(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** Waits for the shown dialog that holds the view: Home may offer an update at any moment. */
    protected static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with view " + viewId, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the backend has answered the path, then lets that answer reach the app. */
    protected static void waitForAnswer(String path) {
        waitFor("an answer to " + path, () -> backend.answered().contains(path));
        long settled = System.currentTimeMillis() + 300;
        waitFor("the answer to arrive", () -> System.currentTimeMillis() > settled);
    }

    /** In place of the backend, a server that answers every request with the status code and JSON body. */
    protected void serverAnswers(int code, String json) throws Exception {
        stopBackend();
        failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), backendPort()), 0);
        failing.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        failing.start();
    }

    /**
     * Stops the backend replacement, as a lost connection would. After each test too: each
     * Robolectric sandbox (e.g. another graphics mode) has its own copy of this class.
     */
    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
        backend = null;
        if (failing != null) failing.stop(0);
        failing = null;
    }
}

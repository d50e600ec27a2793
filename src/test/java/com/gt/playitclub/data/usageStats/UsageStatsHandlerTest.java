/*
 * Feeds Robolectric's usage-stats shadow with daily records and foreground/background events, then
 * checks that UsageStatsHandler lists apps by last use, newest first, and reports which app is
 * still in front. Before each test, setup pins the device clock to the test's wall-clock time, so
 * the handler's time window and the records' timestamps line up. Each test adds its own records
 * and events; the context and timestamp are fixed per test instance.
 */
package com.gt.playitclub.data.usageStats;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.SystemClock;

import com.gt.playitclub.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** UsageStatsHandler lists the recently used apps newest first and names the app in the foreground. */
public class UsageStatsHandlerTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final long now = System.currentTimeMillis();
    private ShadowUsageStatsManager device;

    @Before
    public void device() {
        SystemClock.setCurrentTimeMillis(now); // Robolectric's clock starts at 0; the handler's Calendar reads the real one
        device = shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
    }

    /**
     * Adds one daily record that spans the last 24 hours (86,400,000 ms). It is last used
     * minutesAgo minutes before now, so 60 gives now − 3,600,000 ms, and it has one minute in the
     * foreground.
     */
    private void used(String app, long minutesAgo) {
        device.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(app).setFirstTimeStamp(now - 86_400_000).setLastTimeStamp(now)
                .setLastTimeUsed(now - minutesAgo * 60_000).setTotalTimeInForeground(60_000).build());
    }

    @Test
    public void recentAppsNewestFirstAndTheForegroundApp() {
        // Last-used times of 60, 1 and 120 minutes ago give the order maps, chess, mail.
        used("com.example.chess", 60);
        used("com.example.maps", 1);
        used("com.example.mail", 120);
        // Trace: mail comes forward at −50 s, maps at −40 s, and mail leaves at −30 s, so maps is
        // the app still in front.
        device.addEvent("com.example.mail", now - 50_000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        device.addEvent("com.example.maps", now - 40_000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        device.addEvent("com.example.mail", now - 30_000, UsageEvents.Event.MOVE_TO_BACKGROUND);

        UsageStatsHandler handler = UsageStatsHandler.getInstance();
        assertEquals(Arrays.asList("com.example.maps", "com.example.chess", "com.example.mail"),
                handler.getUsageStatistics(UsageStatsManager.INTERVAL_DAILY, context).stream()
                        .map(UsageStats::getPackageName).collect(Collectors.toList()));
        assertEquals("com.example.maps", handler.getForegroundPackage(context));
    }

    @Test
    public void noForegroundAppOnceItLeft() {
        // Maps comes forward and goes to the background 20 s later, so no app remains in front.
        device.addEvent("com.example.maps", now - 40_000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        device.addEvent("com.example.maps", now - 20_000, UsageEvents.Event.MOVE_TO_BACKGROUND);
        assertNull(UsageStatsHandler.getInstance().getForegroundPackage(context));
    }
}

/*
 * Reads app usage data from the system UsageStatsManager for logging and queries: per-package
 * stats for the past month or a given range, raw events sorted by time, and the package most
 * recently moved to the foreground. The handler is a lazily created singleton that caches the
 * UsageStatsManager obtained from the first Context passed in. getForegroundPackage looks the
 * service up again on every call. Access to this data depends on the usage-stats app op, which
 * isUsageStatsPermissionGranted checks.
 */
package com.gt.playitclub.data.usageStats;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UsageStatsHandler {
    public static final String TAG = "UsageStatsHandler";
    private static final String dateFormatStr = "dd-MM-yyyy hh:mm:ss";
    /**
     * Used by mSimpleFormatter, so logged times show only their minute and second fields.
     */
    private static final String minuteSecondFormatStr = "mm:ss";

    /**
     * Filled on first use by getUsageStatsManager and then reused, whatever Context later calls
     * pass.
     */
    private UsageStatsManager mUsageStatsManager;
    private static UsageStatsHandler usageStatsHandler;
    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static UsageStatsHandler getInstance() {
        if (usageStatsHandler == null) {
            usageStatsHandler = new UsageStatsHandler();
        }
        return usageStatsHandler;
    }



    /**
     * Returns true only when the secure setting lists the component string "<package>/<fully
     * qualified name of this class>". A missing setting yields false.
     */
    public boolean isServiceEnabled(Context context){
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabledServices != null && enabledServices.contains(context.getPackageName() + "/" + UsageStatsHandler.class.getName());
    }

    public UsageStatsManager getUsageStatsManager(Context mContext) {
        if (mUsageStatsManager == null) {
            mUsageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        }
        return mUsageStatsManager;

    }

    public List<UsageStats> getUsageStatistics(int intervalType, Context mContext) {
        Calendar cal = Calendar.getInstance();
        // The query window starts one calendar month before now and ends at the current time.
        cal.add(Calendar.MONTH, -1);
        List<UsageStats> queryUsageStats = getUsageStatsManager(mContext).queryUsageStats(intervalType, cal.getTimeInMillis(), System.currentTimeMillis());

        // Sorted in place with LastTimeLaunchedComparatorDesc before being returned.
        Collections.sort(queryUsageStats, new LastTimeLaunchedComparatorDesc());
        return queryUsageStats;
    }

    public List<UsageStats> getUsageList(Context mContext, String aggregateOption, long rangeStart, long rangeEnd){
        Log.i(TAG, " EventUtils-getUsageList()   Range start:" + rangeStart);
        Log.i(TAG, " EventUtils-getUsageList()   Range end:" + rangeEnd);
        Log.i(TAG, " EventUtils-getUsageList()   Range start:" + mSimpleFormatter(rangeStart));
        Log.i(TAG, " EventUtils-getUsageList()   Range end:" + mSimpleFormatter( rangeEnd));

        List<UsageStats> usageList = new ArrayList<>();
        // The system merges each package's entries over the range into one UsageStats per package
        // name.
        Map<String, UsageStats> aggregatedStats = getUsageStatsManager(mContext).queryAndAggregateUsageStats(rangeStart, rangeEnd);

        for (Map.Entry<String, UsageStats> entry : aggregatedStats.entrySet()) {
            UsageStats stats = entry.getValue();
            // Packages that were never in the foreground during the range are left out of the
            // result.
            if (stats.getTotalTimeInForeground() > 0) {
                Log.i(TAG, " EventUtils-getUsageList()   stats:" + stats.getPackageName()+ "   TotalTimeInForeground = " + mSimpleFormatter(stats.getTotalTimeInForeground()));
                usageList.add(stats);
            }

        }
        Collections.sort(usageList, new LastTimeLaunchedComparatorDesc());
        return usageList;
    }

    public ArrayList<UsageEvents.Event>  getEventList(Context mContext, String aggregateOption, long rangeStart, long rangeEnd){
        Log.i(TAG, " EventUtils-getEventList()   Range start:" + rangeStart);
        Log.i(TAG, " EventUtils-getEventList()   Range end:" + rangeEnd);
        Log.i(TAG, " EventUtils-getEventList()   Range start:" + mSimpleFormatter(rangeStart));
        Log.i(TAG, " EventUtils-getEventList()   Range end:" + mSimpleFormatter( rangeEnd));
        ArrayList<UsageEvents.Event> events = new ArrayList<>();
        UsageEvents userEvents =  getUsageStatsManager(mContext).queryEvents(rangeStart,rangeEnd);

        while (userEvents.hasNextEvent()) {
            // getNextEvent copies into the object it is given, so a fresh Event is needed for
            // every entry. Reusing one would fill the list with the same object.
            UsageEvents.Event event = new  UsageEvents.Event();
            userEvents.getNextEvent(event);
            Log.i(TAG, " EventUtils-getEventList()  " + event.getTimeStamp() +  "   event:" + event.getClassName()+ "   type = " + getEventType(event));

            events.add(event);

        }
        // Events are re-sorted by timestamp, oldest first, so the list order does not rely on the
        // order the system returns.
        Collections.sort(events, new EventTimeStampComparatorAsc());
        return events;
    }


    /**
     * Maps an event type to its constant name for the log line. Any type not listed returns
     * "default ( NONE )".
     */
    private String getEventType(UsageEvents.Event event){
        int type = event.getEventType();
        switch (type){
            case UsageEvents.Event.ACTIVITY_PAUSED: return "ACTIVITY_PAUSED";
            case UsageEvents.Event.ACTIVITY_RESUMED: return "ACTIVITY_RESUMED";
            case UsageEvents.Event.ACTIVITY_STOPPED: return "ACTIVITY_STOPPED";
            case UsageEvents.Event.FOREGROUND_SERVICE_STOP: return "FOREGROUND_SERVICE_STOP";
            case UsageEvents.Event.FOREGROUND_SERVICE_START: return "FOREGROUND_SERVICE_START";
            case UsageEvents.Event.KEYGUARD_HIDDEN: return "KEYGUARD_HIDDEN"; // The keyguard has been hidden.
            case UsageEvents.Event.KEYGUARD_SHOWN: return "KEYGUARD_SHOWN"; // The keyguard has become shown to the user.
            case UsageEvents.Event.SCREEN_NON_INTERACTIVE: return "SCREEN_NON_INTERACTIVE"; // The event_type to indicate that the screen has changed to a non-interactive state.
            case UsageEvents.Event.SCREEN_INTERACTIVE: return "SCREEN_INTERACTIVE";// The event_type to indicate that the screen has changed to an interactive state.
            case UsageEvents.Event.STANDBY_BUCKET_CHANGED: return "STANDBY_BUCKET_CHANGED";// The event_type to indicate that the standby bucket of the containing package has changed.
            case UsageEvents.Event.SHORTCUT_INVOCATION: return "SHORTCUT_INVOCATION";
            case UsageEvents.Event.USER_INTERACTION: return "USER_INTERACTION";
            case UsageEvents.Event.CONFIGURATION_CHANGE: return "CONFIGURATION_CHANGE";
            case UsageEvents.Event.DEVICE_STARTUP: return "DEVICE_STARTUP";
            case UsageEvents.Event.DEVICE_SHUTDOWN: return "DEVICE_SHUTDOWN";
            default:
                return "default ( NONE )";
        }

    }

    // Returns the package last moved to the foreground within the past minute, or null if it has since moved to the background.
    public String getForegroundPackage(Context mContext) {
        // Looks the service up directly instead of using the cached manager. A null manager leaves
        // the result null.
        UsageStatsManager usageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        String result = null;
        if (usageStatsManager != null) {
            long time = System.currentTimeMillis();

            long beginTime;
            // Only events from the last 60,000 ms (one minute) are scanned, so an app brought
            // forward earlier than that is not found.
            beginTime = time - 1000 * 60;
            UsageEvents usageEversnts = usageStatsManager.queryEvents(beginTime, time);
            UsageEvents.Event event = new UsageEvents.Event();

            // One Event object is reused, because each event's fields are read before the next
            // call overwrites them.
            while (usageEversnts.hasNextEvent()) {
                usageEversnts.getNextEvent(event);

                // A later foreground event always replaces an earlier one, so the last package
                // brought forward wins.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    result = event.getPackageName();
                }

                // A background event clears the result only for the package currently held. For
                // example, with A to foreground, B to foreground, then B to background, the result
                // goes A, then B, then null; it does not fall back to A.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND
                        && event.getPackageName().equals(result)) {
                    result = null;
                }
            }


        }
        return result;
    }


    public boolean isUsageStatsPermissionGranted(Context mContext) {
        AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns the mode instead of throwing for an unknown op.
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), mContext.getPackageName());
        // MODE_DEFAULT defers to the PACKAGE_USAGE_STATS permission check. Any other mode counts
        // as granted only when it is MODE_ALLOWED.
        return (mode == AppOpsManager.MODE_DEFAULT) ?
                mContext.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED :
                mode == AppOpsManager.MODE_ALLOWED;
    }
    private String mSimpleFormatter(long millis) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(minuteSecondFormatStr, Locale.getDefault());

        return dateFormat.format(millis);
    }



}

/*
 * Static wrappers around android.util.Log. Every call is gated by a single debug flag, and
 * Exception overloads log only the exception's message.
 */
package com.gt.playitclub.data.Utils;

import android.util.Log;

public class Logger {
    /**
     * This flag is private and never assigned in this class, so it stays false and every method
     * here skips its Log call.
     */
    private static boolean isDebug;

    //logDebug("",e); // app won't crash if error parameter set to null
    public static void logDebug(String tag, Exception errorMsg) {
        // A null exception makes getMessage throw. That throw is swallowed and msg stays null, so
        // logDebug returns quietly because it is the only method that also checks msg != null.
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug && msg != null)
            Log.d(tag, msg);
    }

    public static void logError(String tag, Exception errorMsg) {
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug)
            Log.e(tag, msg);
    }

    public static void logError(String tag, String errorMsg) {
        if (isDebug)
            Log.e(tag, errorMsg);
    }

    public static void logInfo(String tag, Exception errorMsg) {
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug)
            Log.i(tag, msg);
    }

    public static void logInfo(String tag, String errorMsg) {
        if (isDebug)
            Log.i(tag, errorMsg);
    }

    public static void logVerbose(String tag, Exception errorMsg) {
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug)
            Log.v(tag, msg);
    }

    public static void logWarn(String tag, Exception errorMsg) {
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug)
            Log.w(tag, msg);
    }

    public static void logTerribleFailure(String tag, Exception errorMsg) {
        String msg = null;
        try {
            msg = errorMsg.getMessage();
        } catch (Exception ignored) {
        }

        if (isDebug)
            Log.wtf(tag, msg);
    }

    public static void getStackTraceString(Throwable tr) {
        if (isDebug)
            Log.getStackTraceString(tr);
    }

    /**
     * Pass-through to Log.println, with priority being one of Log's level constants.
     */
    public static void println(int priority, String tag, String msg) {
        if (isDebug)
            Log.println(priority, tag, msg);
    }
}

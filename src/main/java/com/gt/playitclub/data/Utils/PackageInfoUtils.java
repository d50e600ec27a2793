/*
 * Lists the package names of installed applications and launches an app by package name. The first
 * call fills a static cache synchronously. Later calls return the cached list at once and post a
 * refresh that swaps in a newly built list.
 */
package com.gt.playitclub.data.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageInfoUtils {
    private static final String TAG = PackageInfoUtils.class.getName();
    public static PackageInfoUtils packageInfoUtils;
    /**
     * The cache is static, so it is shared by every caller and every instance.
     */
    private static List<String> arrayList = new ArrayList<>();

    public static PackageInfoUtils getInstance() {
        if (packageInfoUtils == null) {
            packageInfoUtils = new PackageInfoUtils();
        }

        return packageInfoUtils;
    }

    public List<String> getInstalledPackages(Context context) {
        // With a null context, the method returns null without touching the cache.
        if (context == null) return null;

        // return the cached list right away and refresh it in the background
        if (arrayList.size() > 0) {
            // The no-argument Handler binds to the calling thread's Looper, so the caller must run
            // on a thread that has one. The posted refresh runs later on that same thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // This assigns a new list object rather than filling the old one, so a list
                    // handed out earlier keeps its old contents.
                    arrayList = getUpdatedInstalledPackages(context);
                }
            });
            return arrayList;
        }

        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfo = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : applicationInfo) {
            // On this first fill, the returned list is the cache itself, so callers share the same
            // object.
            arrayList.add(info.packageName);
        }

        return arrayList;
    }

    private List<String> getUpdatedInstalledPackages(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ApplicationInfo> applicationInfo = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            List<String> packages = new ArrayList<>();
            for (ApplicationInfo info : applicationInfo) {
                packages.add(info.packageName);
                Log.d(TAG, "Installed package :" + info.packageName);
                Log.d(TAG, "Source dir : " + info.sourceDir);
                // getLaunchIntentForPackage returns null for packages with no launchable activity.
                // The log line then prints "null".
                Log.d(TAG, "Launch Activity :" + packageManager.getLaunchIntentForPackage(info.packageName));
            }

            return packages;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public void launcherAppWithPackageName(Context context, String packageName) {
        try {
            // When the package has no launch intent, or starting the activity fails, the exception
            // is caught and passed to Logger.logError.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }
}

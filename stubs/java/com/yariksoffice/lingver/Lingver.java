// Replacement of the Lingver library for this build: applies the chosen locale to the app, to new activities and to Locale.getDefault().
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/** Keeps the language in memory only; the app persists it itself. */
public final class Lingver {

    private static Lingver instance;
    private Locale locale;

    private Lingver() {
    }

    public static Lingver init(Application application, String language) {
        Lingver lingver = new Lingver();
        // Only activity callbacks are registered. The library also registers application callbacks
        // that re-apply the locale on configuration changes, which this stub does not.
        application.registerActivityLifecycleCallbacks(lingver.new ActivityLocale());
        lingver.setLocale(application, language);
        instance = lingver;
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init was not called");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        Locale.setDefault(locale);
        apply(context);
        apply(context.getApplicationContext());
    }

    private void apply(Context context) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Puts the locale on each new activity's resources before its onCreate (API 29+) and again after it. */
    private final class ActivityLocale implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            apply(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            apply(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

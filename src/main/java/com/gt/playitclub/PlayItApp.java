/*
 * Application class that sets up process-wide services at start-up and offers helpers for
 * analytics and push-token registration. onCreate records the instance and context in static
 * fields, then starts Firebase analytics, shared preferences, the Kochava tracker, the Facebook
 * SDK and the language setting. It also registers itself as an observer of the process lifecycle.
 * Each time the app comes to the foreground, it fetches the current FCM token and posts it unless
 * a stored flag, also written by FireBaseMessagingService, says it was already sent. The other
 * methods are thin wrappers that send events to Facebook, Kochava and Firebase.
 */
package com.gt.playitclub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gt.playitclub.data.Utils.RxBus;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.kochava.base.Tracker;
import com.yariksoffice.lingver.Lingver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PlayItApp extends Application implements LifecycleObserver {

    private static String TAG = "fcm";
    private AppEventsLogger logger;
    /**
     * Set in onCreate and returned by getInstance.
     */
    public static PlayItApp playItApp;
    private FirebaseAnalytics mFireBaseAnalytics;
    /**
     * Application context kept in a static field so code without a Context can reach it through
     * getContext. It is null until onCreate runs.
     */
    private static Context mContext = null;

    /**
     * Returns the instance recorded by onCreate. Only when none is recorded yet does it construct
     * one itself, and that object has not been through onCreate.
     */
    public static PlayItApp getInstance() {
        if (playItApp == null)
            playItApp = new PlayItApp();
        return playItApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Recorded first so that getInstance returns the live application to anything the
        // following steps trigger.
        playItApp = this;
        getFireBaseAnalyticsInstance();
        setContext(getApplicationContext());
        // Must run before Lingver.init, which reads the saved language, and before the lifecycle
        // observer, whose foreground callback reads the sent flag.
        SharedPreferencesManager.initialize(getApplicationContext());
        // From here on, onEnterForeground runs on every ON_START of the whole process, not of a
        // single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Lifts every StrictMode thread restriction, so disk or network work on the main thread is
        // not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Tracker.configure(new Tracker.Configuration(getApplicationContext())
                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
                .setLogLevel(0)
        );
        setUpFacebookSdk();
        Lingver.init(this, SharedPreferencesManager.getCurrentLanguage());
    }

    /**
     * Initializes the SDK, turns on debug and app-event logging and reports the app activation. It
     * then creates the shared logger and logs one activation event through sendFacebookEvent.
     */
    private void setUpFacebookSdk() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        logger = AppEventsLogger.newLogger(this);
        sendFacebookEvent("fb_mobile_activate_app", "EVENT_NAME_ACTIVATED_APP");
    }

    //============================================================================================
    //-------------------------------------Facebook Analytics-------------------------------------
    //============================================================================================
    public void sendFacebookEvent(String data) {
        // Creates the logger on demand, so these helpers also work when setUpFacebookSdk has not
        // set it.
        if (logger == null) {
            logger = AppEventsLogger.newLogger(getApplicationContext());
        }
        logger.logEvent("fb_mobile_content_view : " + data);
    }

    /**
     * Both arguments are joined into a single event name. For example, ("fb_mobile_activate_app",
     * "EVENT_NAME_ACTIVATED_APP") logs "fb_mobile_activate_app : EVENT_NAME_ACTIVATED_APP".
     */
    public void sendFacebookEvent(String EVENT_NAME, String data) {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(getApplicationContext());
        }
        logger.logEvent(EVENT_NAME + " : " + data);
    }

    //============================================================================================
    //-------------------------------------Kochava Analytics--------------------------------------
    //============================================================================================
    public void sendKochavaTracker(String eventName, String eventData) {
        Tracker.sendEvent(eventName, eventData);
    }

    /**
     * Sends a typed Kochava event that carries only a name; sendKochavaScreenTracker does the same
     * thing.
     */
    public void sendKochavaEventTracker(int trackerEvent, String eventName) {
        Tracker.sendEvent(new Tracker.Event(trackerEvent)
                .setName(eventName));
    }

    public void sendKochavaEventTracker(String eventName, String eventData) {
        Tracker.sendEvent(eventName, eventData);
    }

    public void sendKochavaScreenTracker(int trackerEvent, String eventName) {
        Tracker.sendEvent(new Tracker.Event(trackerEvent)
                .setName(eventName));
    }

    /**
     * Sends Kochava event type 6 with the amount attached as its price.
     */
    public void sendKochavaPurchaseTracker(String eventName, double amount) {
        Tracker.sendEvent(new Tracker.Event(6)
                .setName(eventName)
                .setPrice(amount));

    }

    /**
     * Pairs keys and values by position in keySet() and values(), which line up because standard
     * Map implementations iterate both views in the same order. Each pair becomes a custom
     * attribute, so {"plan"="gold"} adds plan=gold. A null key or value makes toString throw.
     */
    public void sendKochavaCustomTracker(int eventType, Map<String, String> keyPar) {
        Tracker.Event event = new Tracker.Event(eventType);
        for (int i = 0; i < keyPar.size(); i++) {
            event.addCustom(keyPar.keySet().toArray()[i].toString(), keyPar.values().toArray()[i].toString());
        }
        Tracker.sendEvent(event);
    }

    //============================================================================================
    //===----------------------------------lifecycle observer----------------------------------===
    //============================================================================================
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        // Every foreground start asks for the token, and sendFCMToken decides whether it still
        // needs posting.
        getFirebaseToken();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void on_Destroy() {
        // Detaches this observer from the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    public void setContext(Context mContext) {
        PlayItApp.mContext = mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public RxBus bus() {
        return RxBus.getInstance();
    }

    //============================================================================================
    //===--------------------------------firebase analytics------------------------------------===
    //============================================================================================
    public FirebaseAnalytics getFireBaseAnalyticsInstance() {
        // FirebaseApp is initialized before the analytics instance is requested. After the first
        // call from onCreate, the cached instance is returned.
        if (mFireBaseAnalytics == null) {
            FirebaseApp.initializeApp(this);
            mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFireBaseAnalytics;
    }

    public void logFireBaseAnalytics(String item_id, String item_name) {
        Bundle selectContent = new Bundle();
        // Logged as a SELECT_CONTENT event carrying the given id and name.
        selectContent.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        selectContent.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        getFireBaseAnalyticsInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContent);
    }

    public void logScreenTracks(Activity mActivity) {
        // The screen name is the activity's simple class name; for example, HomeActivity reports
        // "HomeActivity".
        getFireBaseAnalyticsInstance().setCurrentScreen(mActivity, mActivity.getClass().getSimpleName(), null /* class override */);

    }

    //============================================================================================
    //===--------------------------------FireBase Token Id-------------------------------------===
    //============================================================================================

    public void getFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token fetch is dropped silently, and the next foreground start tries again.
            if (!task.isSuccessful()) return;
            sendFCMToken(task.getResult());
        });
    }

    /**
     * Posts the token with the stored user id, but only while the "isFirebaseTokenSent" flag is
     * not true. FireBaseMessagingService.sendFCMToken writes the same flag but sends the MSISDN
     * instead.
     */
    public void sendFCMToken(String token) {
        String userId = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
        if (!SharedPreferencesManager.getBoolean("isFirebaseTokenSent")) {
            RetrofitClient.getClientAdmin().sendFireBaseToken("https://admin.example/api/user/token", userId, token)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .subscribe(() -> {
                                Log.i(TAG, "FCM TOKEN sent");
                                // Once the flag is true, later foreground starts skip the request
                                // until something clears it.
                                SharedPreferencesManager.put("isFirebaseTokenSent", true);
                            },
                            throwable -> {
                                Log.i(TAG, "FCM TOKEN not sent");
                                // Clearing the flag makes the next foreground start retry.
                                SharedPreferencesManager.put("isFirebaseTokenSent", false);
                            });
        }
    }
}

/*
 * Sets up process-wide services when the application process starts, and relays the process's
 * create, foreground and background transitions onto the application event bus. onCreate stores
 * the instance for the static getInstance accessor. It then sets up Mixpanel, Bugfender, Remote
 * Config, Firebase Analytics and a performance trace, and finally registers AppLifecycleListener
 * with ProcessLifecycleOwner. The static flags and the instance fields appType and pollingApiCout
 * are shared state that other code reads and writes. AppType_Core is set by applicationTypeCore
 * and applicationTypeZeus, separately from appType.
 */
package com.oblalin.aurora.commons.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.oblalin.aurora.commons.eventbus.ApplicationEvent;
import com.oblalin.aurora.commons.eventbus.ApplicationEventBus;

import com.bugfender.sdk.Bugfender;
import androidx.multidex.MultiDex;

public class simpplr extends Application {
    public static final int CORE_APP = 1;
    public static final int ZEUS_APP = 2;
    private static simpplr sframeworkapp;
    public static boolean isCoreDisposed = false;
    public static boolean AppType_Core = true;
    public static boolean shareExtensionflowNotStarted =true;

    public static boolean isNotificationReceived = false;
    public static String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    public static String BUGFENDER_KEY = "YOUR_BUGFENDER_KEY";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics mFirebaseAnalytics;
    MixpanelAPI mixpanel;
    Trace mTrace;

    /**
     * Returns null until onCreate has run, because the field is assigned only there.
     */
    public static simpplr getInstance() {
        return sframeworkapp;
    }
    /**
     * Defaults to CORE_APP; setAppType accepts any int without checking it against CORE_APP or
     * ZEUS_APP.
     */
    private int appType = CORE_APP;
    /**
     * Reset to 0 each time the whole process moves to the background.
     */
    public int pollingApiCout = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Published before the SDKs below are set up, so anything they trigger can already reach
        // the instance through getInstance.
        sframeworkapp = this;
        this.mixpanel = MixpanelAPI.getInstance(getApplicationContext(), MIXPANEL_TOKEN);
        Bugfender.init(this, BUGFENDER_KEY, false);
        Bugfender.enableCrashReporting();
        Bugfender.enableUIEventLogging(this);
        //Initialize remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A 10 second minimum fetch interval means a fetch can reach the server again 10 seconds
        // after the last one instead of being served from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView content debugging follows the FLAG_DEBUGGABLE bit of the installed app, so
            // it is enabled only for debuggable builds; the API 19 guard is needed because this
            // method does not exist on older platforms.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        //Initialize Firebase, analytics and a performance trace
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mTrace = FirebasePerformance.getInstance().newTrace("test_trace");

        // Registered last, so lifecycle events are posted only after every service above is set
        // up; adding the observer also replays events up to the process's current state, starting
        // with ON_CREATE.
        setupLifecycleListener();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded from onCreate on platforms without native multidex support.
        MultiDex.install(this);
    }

    public MixpanelAPI getMixPanel() {
        return this.mixpanel;
    }

    public void setAppType(int AppType) {
        appType = AppType;
    }

    public int getAppType() {
        return appType;
    }



    private void setupLifecycleListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }

    /**
     * Posts an event with the dispose-Zeus flag set on the application bus, then sets AppType_Core
     * back to true; the event is sent before the flag changes.
     */
    public void applicationTypeCore() {
        ApplicationEvent applicationEvent = new ApplicationEvent();
        applicationEvent.setOnDispose_Zeus(true);
        ApplicationEventBus.Companion.getBusInstance().sendEvent(applicationEvent);
        AppType_Core = true;
    }

    /**
     * Only clears the static flag; unlike applicationTypeCore, it posts no event.
     */
    public void applicationTypeZeus() {
        AppType_Core = false;
    }
    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    /**
     * Inner (non-static) class, so its handlers can reset the enclosing instance's pollingApiCout;
     * each handler builds a fresh ApplicationEvent with exactly one flag set and posts it.
     */
    public class AppLifecycleListener implements LifecycleObserver {

        /**
         * ON_STOP from ProcessLifecycleOwner means the whole app has left the foreground, not just
         * a single activity.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            ApplicationEvent applicationEvent = new ApplicationEvent();
            applicationEvent.setOnBacground(true);
            ApplicationEventBus.Companion.getBusInstance().sendEvent(applicationEvent);
            pollingApiCout = 0;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            ApplicationEvent applicationEvent = new ApplicationEvent();
            applicationEvent.setOnForground(true);
            ApplicationEventBus.Companion.getBusInstance().sendEvent(applicationEvent);
        }

        /**
         * ON_CREATE is dispatched once per process by ProcessLifecycleOwner.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            ApplicationEvent applicationEvent = new ApplicationEvent();
            applicationEvent.setOncreate(true);
            ApplicationEventBus.Companion.getBusInstance().sendEvent(applicationEvent);
        }

    }
}

// Stand-in for com.bugfender.sdk.Bugfender (Bugfender remote logger): every log line goes to
// android.util.Log and nothing is sent anywhere. Lines logged before init are dropped, as nothing is
// set up to take them yet. With crash reporting on, an uncaught exception is written to the log
// before it goes on to the handler that was there before.
package com.bugfender.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class Bugfender {

    private static final String TAG = "Bugfender";

    private static volatile boolean initialized;
    private static boolean crashHandlerInstalled;

    private Bugfender() {
    }

    /**
     * @param appKey the key of the app on the logging service; no service is reached here
     * @param printToLogcat taken as the real call takes it; this stand-in always writes to the log,
     *        which is the only place its lines go
     */
    public static synchronized void init(Context context, String appKey, boolean printToLogcat) {
        initialized = true;
    }

    /** Installs the crash handler once per process; later calls change nothing. */
    public static synchronized void enableCrashReporting() {
        if (crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "crash in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /** Logs each activity's start and stop, at Debug level. */
    public static void enableUIEventLogging(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(0, "onActivityStarted", null, LogLevel.Debug, "UI", activity.getClass().getName() + " started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(0, "onActivityStopped", null, LogLevel.Debug, "UI", activity.getClass().getName() + " stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Writes one line, with the place it was logged from, at the Log priority of its level. */
    public static void log(int lineNumber, String method, String file, LogLevel logLevel, String tag, String message) {
        if (!initialized) {
            return;
        }
        String text = "[" + file + ":" + lineNumber + " " + method + "] " + tag + ": " + message;
        if (logLevel == LogLevel.Error) {
            Log.e(TAG, text);
        } else if (logLevel == LogLevel.Warning) {
            Log.w(TAG, text);
        } else if (logLevel == LogLevel.Info) {
            Log.i(TAG, text);
        } else {
            Log.d(TAG, text);
        }
    }
}

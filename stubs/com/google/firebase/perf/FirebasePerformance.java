// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring): hands
// out traces that time themselves on this machine and write the time to android.util.Log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    /** A new trace with this name; it is not started. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}

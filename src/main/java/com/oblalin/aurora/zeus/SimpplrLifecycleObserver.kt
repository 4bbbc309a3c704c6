/*
 * Tracks foreground state from lifecycle events: ON_START clears isAppInBackground and ON_STOP
 * sets it. The flag reads true until the first start.
 */
package com.oblalin.aurora.zeus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SimpplrLifecycleObserver: LifecycleObserver {

    var isAppInBackground = true

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appPaused() {
        isAppInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appStarted() {
        isAppInBackground = false
    }
}

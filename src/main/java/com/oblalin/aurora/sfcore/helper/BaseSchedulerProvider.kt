/*
 * Gives the computation, I/O and UI RxJava schedulers through one interface.
 */
package com.oblalin.aurora.sfcore.helper

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun computation():Scheduler
    fun io():Scheduler
    fun ui():Scheduler
}

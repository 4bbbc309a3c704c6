/*
 * Supplies RxJava's shared computation and I/O schedulers and the Android main-thread scheduler
 * for UI work.
 */
package com.oblalin.aurora.sfcore.helper

import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

class SchedulerProvider: BaseSchedulerProvider {


    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }
}

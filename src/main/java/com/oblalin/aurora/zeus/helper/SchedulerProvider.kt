package com.oblalin.aurora.zeus.helper

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of the [BaseSchedulerProvider] using the RxJava computation and io
 * [Scheduler]s and the Android main thread.
 */
class SchedulerProvider : BaseSchedulerProvider {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    /**
     * The RxJava io pool grows for blocking calls.
     */
    override fun io(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Work observed on this scheduler runs on the Android main thread, where views may be changed.
     */
    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}

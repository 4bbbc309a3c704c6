/*
 * Shared bus for RestartApplicationModel. Senders call busInstance.sendEvent, and subscribers
 * obtained through toObservable receive models sent after they subscribed. The constructor is
 * public, so busInstance is what ties senders and subscribers to the same subject.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class RestartAppEventBus {
    companion object {
        private var restartEventBus: RestartAppEventBus? = null
        val busInstance: RestartAppEventBus
        get() {
            if (restartEventBus == null) {
              // The recheck inside the lock covers threads that both passed the first null test.
              synchronized(RestartAppEventBus::class.java){
                  if (restartEventBus == null) {
                      restartEventBus = RestartAppEventBus()
                  }
              }
            }
            return restartEventBus!!
        }
    }

    private val bus = PublishSubject.create<RestartApplicationModel>()



    fun sendEvent(`object`: RestartApplicationModel){
        // Only NullPointerException is swallowed; others reach the caller.
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<RestartApplicationModel> = bus
}

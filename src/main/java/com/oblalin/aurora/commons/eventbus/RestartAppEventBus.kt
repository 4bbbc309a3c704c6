package com.oblalin.aurora.commons.eventbus

import fb.a_2
import la.g_2

class RestartAppEventBus {
    companion object {
        private var restartEventBus: RestartAppEventBus? = null
        val busInstance: RestartAppEventBus
        get() {
            // The outer check avoids locking after creation, and the re-check under the lock stops
            // a second instance being stored.
            if (restartEventBus == null) {
              synchronized(RestartAppEventBus::class.java){
                  if (restartEventBus == null) {
                      restartEventBus = RestartAppEventBus()
                  }
              }
            }
            return restartEventBus!!
        }
    }

    private val bus = a_2.K<RestartApplicationModel>()



    /**
     * Only NullPointerException is caught and printed; any other delivery exception reaches the
     * caller.
     */
    fun sendEvent(`object`: RestartApplicationModel){
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): g_2<RestartApplicationModel> = bus
}

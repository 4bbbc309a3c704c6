/*
 * Shared bus that hands Context objects from senders to subscribers of toObservable. The object
 * passed in is delivered as is, and a PublishSubject keeps no copy for later subscribers. The
 * constructor is public, so only busInstance gives the shared stream.
 */
package com.oblalin.aurora.commons.eventbus

import android.content.Context
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class LocalChangeEventBus {
    companion object{
        private var localChangeEventBus: LocalChangeEventBus?=null
        val busInstance:LocalChangeEventBus
            get() {
                if(localChangeEventBus ==null){
                    LocalChangeEventBus()
                    // Locked recheck so that two threads racing past the first null check still
                    // store one bus.
                    synchronized(LocalChangeEventBus::class.java){
                        if(localChangeEventBus ==null){
                            localChangeEventBus= LocalChangeEventBus()
                        }
                    }
                }
                return localChangeEventBus!!
            }
    }

    private val bus= PublishSubject.create<Context>()

    fun sendEvent(`object`: Context){
        // Catches only NullPointerException; other exceptions from onNext reach the sender.
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<Context> = bus
}

/*
 * Shared bus for string arrays. Senders push an Array<String> through busInstance.sendEvent, and
 * subscribers from toObservable get only arrays sent after they subscribed. The constructor is
 * public, so an instance made directly has its own subject and never sees events sent through
 * busInstance.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class BugFenderLogEventBus {

    companion object{
        private var bugFenderUtilEventBus: BugFenderLogEventBus?=null
        val busInstance:BugFenderLogEventBus
            get() {
                if(bugFenderUtilEventBus ==null){
                    BugFenderLogEventBus()
                    // Inner null check under the class lock keeps concurrent first callers to a
                    // single stored instance.
                    synchronized(BugFenderLogEventBus::class.java){
                        if(bugFenderUtilEventBus ==null){
                            bugFenderUtilEventBus= BugFenderLogEventBus()
                        }
                    }
                }
                return bugFenderUtilEventBus!!
            }
    }
    private val bus= PublishSubject.create<Array<String>>()

    fun sendEvent(`object`: Array<String>){
        // Only NullPointerException is caught, so any other exception from onNext propagates to
        // the caller.
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<Array<String>> = bus
}

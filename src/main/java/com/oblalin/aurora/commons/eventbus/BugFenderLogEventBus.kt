package com.oblalin.aurora.commons.eventbus

import fb.a_2
import la.g_2

class BugFenderLogEventBus {

    companion object{
        private var bugFenderUtilEventBus: BugFenderLogEventBus?=null
        val busInstance:BugFenderLogEventBus
            get() {
                // The outer check avoids locking after creation, and the re-check under the lock
                // keeps a race from replacing the stored instance.
                if(bugFenderUtilEventBus ==null){
                    BugFenderLogEventBus()
                    synchronized(BugFenderLogEventBus::class.java){
                        if(bugFenderUtilEventBus ==null){
                            bugFenderUtilEventBus= BugFenderLogEventBus()
                        }
                    }
                }
                return bugFenderUtilEventBus!!
            }
    }
    private val bus= a_2.K<Array<String>>()

    /**
     * Only NullPointerException is caught and printed here; any other exception thrown while
     * delivering reaches the caller.
     */
    fun sendEvent(`object`: Array<String>){
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    /**
     * This returns the same bus object on every call.
     */
    fun toObservable(): g_2<Array<String>> = bus
}

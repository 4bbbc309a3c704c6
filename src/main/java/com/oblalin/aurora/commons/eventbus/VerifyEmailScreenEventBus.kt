/*
 * Shared bus for VerifyEventBusModel. sendEvent forwards each model to a PublishSubject, and
 * toObservable exposes that subject, so only observers subscribed when the model is sent receive
 * it. The constructor is public, so the shared stream exists only through busInstance.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class VerifyEmailScreenEventBus {
    companion object{
        private var verifyScreenEventBus: VerifyEmailScreenEventBus?=null
        val busInstance:VerifyEmailScreenEventBus
            get() {
                if(verifyScreenEventBus ==null){
                    // Double-checked locking keeps a single stored instance even on a concurrent
                    // first access.
                    synchronized(VerifyEmailScreenEventBus::class.java){
                        if(verifyScreenEventBus ==null){
                            verifyScreenEventBus= VerifyEmailScreenEventBus()
                        }
                    }
                }
                return verifyScreenEventBus!!
            }
    }
    private val bus= PublishSubject.create<VerifyEventBusModel>()

    fun sendEvent(`object`:VerifyEventBusModel){
        // Only NullPointerException is caught; any other exception propagates.
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<VerifyEventBusModel> = bus


}

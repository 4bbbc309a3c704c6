/*
 * Shared bus for OnBoardingEventModel values. sendEvent pushes to a PublishSubject and
 * toObservable exposes it, so only current subscribers receive each model. The constructor is
 * public, so a separately built instance does not share events with busInstance.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class OnBoardingEventBus {


    companion object{
        private var onBoardingScreenEventBus: OnBoardingEventBus?=null
        val busInstance:OnBoardingEventBus
            get() {
                if(onBoardingScreenEventBus ==null){
                    // The class lock with a second null check stops two threads creating separate
                    // buses.
                    synchronized(OnBoardingEventBus::class.java){
                        if(onBoardingScreenEventBus ==null){
                            onBoardingScreenEventBus= OnBoardingEventBus()
                        }
                    }
                }
                return onBoardingScreenEventBus!!
            }
    }
    private val bus= PublishSubject.create<OnBoardingEventModel>()

    fun sendEvent(`object`: OnBoardingEventModel){
        // Only NullPointerException is caught; other exceptions propagate.
        try {
            bus.onNext(`object`)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<OnBoardingEventModel> = bus
}

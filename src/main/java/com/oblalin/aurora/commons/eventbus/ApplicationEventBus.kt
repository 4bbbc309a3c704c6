/*
 * Process-wide RxJava bus for ApplicationEvent. Callers post through busInstance.sendEvent, and
 * each event reaches only subscribers already attached via toObservable, because a PublishSubject
 * replays nothing to late subscribers.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ApplicationEventBus private constructor(){
    companion object{
        private var readUnreadEventBus:ApplicationEventBus?=null
        val busInstance:ApplicationEventBus
            get() {
                // Double-checked lock: the outer check skips locking once the bus exists, and the
                // inner check stops two threads that both saw null from each building a bus.
                if(readUnreadEventBus==null){
                synchronized(ApplicationEventBus::class.java){
                    if(readUnreadEventBus==null){  readUnreadEventBus= ApplicationEventBus() }
                    }
                }
                return readUnreadEventBus!!
            }
     }
    private val bus=PublishSubject.create<ApplicationEvent>()
    fun sendEvent(`object`:ApplicationEvent){
        // Any exception raised while onNext runs is printed, not thrown back to the sender.
        try {
            bus.onNext(`object`)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<ApplicationEvent> = bus
}

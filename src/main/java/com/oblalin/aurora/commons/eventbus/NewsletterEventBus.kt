/*
 * Singleton RxJava bus for NewsletterEvent. Because the constructor is private, busInstance is the
 * only way to reach it, so every sender and subscriber shares one PublishSubject. Events go only
 * to observers subscribed at send time.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class NewsletterEventBus private constructor(){
    companion object{
        private var readUnreadEventBus:NewsletterEventBus?=null
        val busInstance:NewsletterEventBus
            get() {
                // Double-checked creation under the class lock yields one instance even on a
                // concurrent first access.
                if(readUnreadEventBus==null){
                    synchronized(NewsletterEventBus::class.java){
                        if(readUnreadEventBus==null){  readUnreadEventBus= NewsletterEventBus() }
                    }
                }
                return readUnreadEventBus!!
            }
    }
    private val bus= PublishSubject.create<NewsletterEvent>()
    fun sendEvent(`object`:NewsletterEvent){
        // Every Exception from delivery is printed and swallowed here.
        try {
            bus.onNext(`object`)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<NewsletterEvent> = bus
}

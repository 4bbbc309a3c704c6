/*
 * Singleton bus carrying plain strings, passed to sendEvent as its url parameter, to subscribers
 * of toObservable. The private constructor makes busInstance the only access point, and strings
 * sent before a subscription are not replayed.
 */
package com.oblalin.aurora.commons.eventbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class OpenImageEventBus private constructor(){
    companion object{
        private var openImageEventBus:OpenImageEventBus?=null
        val busInstance:OpenImageEventBus
            get() {
                // Lazily built under double-checked locking so concurrent first callers get one
                // instance.
                if(openImageEventBus==null){
                    synchronized(OpenImageEventBus::class.java){
                        if(openImageEventBus==null){  openImageEventBus= OpenImageEventBus() }
                    }
                }
                return openImageEventBus!!
            }
    }
    private val  bus= PublishSubject.create<String>()
    fun sendEvent(`url`:String){
        // Catches NullPointerException only.
        try {
            bus.onNext(url)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): Observable<String> = bus
}

package com.oblalin.aurora.commons.eventbus

import fb.a_2
import la.g_2

/**
 * The constructor is private, so busInstance is the only way to obtain this bus.
 */
class OpenImageEventBus private constructor(){
    companion object{
        private var openImageEventBus:OpenImageEventBus?=null
        val busInstance:OpenImageEventBus
            get() {
                // The re-check inside the lock stops two threads that both saw null from each
                // creating one.
                if(openImageEventBus==null){
                    synchronized(OpenImageEventBus::class.java){
                        if(openImageEventBus==null){  openImageEventBus= OpenImageEventBus() }
                    }
                }
                return openImageEventBus!!
            }
    }
    private val  bus= a_2.K<String>()
    /**
     * Only NullPointerException is caught; other failures propagate.
     */
    fun sendEvent(`url`:String){
        try {
            bus.onNext(url)
        }
        catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
    fun toObservable(): g_2<String> = bus
}

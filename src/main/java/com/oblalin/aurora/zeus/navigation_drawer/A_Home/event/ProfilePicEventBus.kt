/*
 * Relays sendEvent's Boolean values to current toObservable subscribers; the PublishSubject
 * replays nothing, so later subscribers miss earlier events.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ProfilePicEventBus {
    private val bus = PublishSubject.create<Boolean>()

    fun sendEvent(value : Boolean) {
        bus.onNext(value)
    }

    fun  toObservable() : Observable<Boolean> {
        return bus;
    }
}

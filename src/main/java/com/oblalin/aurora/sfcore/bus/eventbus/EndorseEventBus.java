/*
 * Lazily created singleton bus for EndorseResultEvent objects. Any caller obtains it through
 * getBusInstance, publishes through sendEvent and listens through toObservable, all sharing the
 * one PublishSubject built in the private constructor.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.EndorseResultEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class EndorseEventBus {
    private static EndorseEventBus readUnreadEventBus;
    private PublishSubject<EndorseResultEvent> bus;

    private EndorseEventBus() {
        bus = PublishSubject.create();
    }

    public static EndorseEventBus getBusInstance() {
        // The fast path returns the existing bus without locking; the lock below is taken only
        // while no instance has been stored yet.
        if (readUnreadEventBus == null) {
            synchronized (EndorseEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new EndorseEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(EndorseResultEvent object) {
        // The event is emitted synchronously to current subscribers and is not replayed to anyone
        // subscribing afterwards.
        bus.onNext(object);
    }

    /**
     * Hands out the bus object itself, typed as Observable, rather than a separate wrapper.
     */
    public Observable<EndorseResultEvent> toObservable() {
        return bus;
    }
}

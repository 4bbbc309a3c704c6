/*
 * Passes EndorseResultEvent objects from sendEvent to subscribers of toObservable through a single
 * lazily created PublishSubject that all callers share.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.EndorseResultEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class EndorseEventBus {
    private PublishSubject<EndorseResultEvent> bus;
    private static EndorseEventBus readUnreadEventBus;

    private EndorseEventBus() {
        bus = PublishSubject.create();
    }

    public static EndorseEventBus getBusInstance() {
        // The null check outside the lock keeps repeat calls cheap. The synchronized block is only
        // entered while no instance has been created yet.
        if (readUnreadEventBus == null) {
            synchronized (EndorseEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new EndorseEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }


    public void sendEvent(EndorseResultEvent event) {
        bus.onNext(event);
    }

    /**
     * Returns the subject typed as Observable. A subscriber sees only events sent after it
     * subscribes, so it must subscribe before the matching sendEvent call or that event is missed.
     */
    public Observable<EndorseResultEvent> toObservable() {
        return bus;
    }
}

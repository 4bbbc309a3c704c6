/*
 * Process-wide single bus for AlertEvent objects. getBusInstance lazily creates the one instance,
 * sendEvent pushes an event into its PublishSubject, and toObservable hands that subject to
 * subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.AlertEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AlertEventBus {
    private static AlertEventBus readUnreadEventBus;
    private PublishSubject<AlertEvent> bus;

    private AlertEventBus() {
        bus = PublishSubject.create();
    }

    public static AlertEventBus getBusInstance() {
        // The unlocked first check skips synchronization once the instance exists.
        if (readUnreadEventBus == null) {
            synchronized (AlertEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new AlertEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(AlertEvent object) {
        // A PublishSubject delivers only to observers subscribed at this moment, so an event sent
        // before anyone subscribes is lost.
        bus.onNext(object);
    }

    /**
     * Returns the same object that sendEvent feeds, typed as Observable.
     */
    public Observable<AlertEvent> toObservable() {
        return bus;
    }
}

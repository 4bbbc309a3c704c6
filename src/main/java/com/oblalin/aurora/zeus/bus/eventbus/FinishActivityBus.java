/*
 * Shares FinishActivityEvent objects through one PublishSubject: sendEvent emits to it and
 * toObservable exposes it, with getBusInstance creating the holder on first use.
 */
package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FinishActivityBus {

    /**
     * Assigned once in the private constructor and never reassigned, so every caller of
     * getBusInstance emits to and listens on this same subject.
     */
    private PublishSubject<FinishActivityEvent> bus;
    private static FinishActivityBus readUnreadEventBus;

    private FinishActivityBus() {
        bus = PublishSubject.create();
    }

    public static FinishActivityBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FinishActivityBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FinishActivityBus();
                }
            }
        }
        return readUnreadEventBus;
    }


    /**
     * Delivery is synchronous. This call returns only after each current subscriber's onNext has
     * run, unless a subscriber moved work to another scheduler.
     */
    public void sendEvent(FinishActivityEvent event) {
        bus.onNext(event);
    }

    public Observable<FinishActivityEvent> toObservable() {
        return bus;
    }
}

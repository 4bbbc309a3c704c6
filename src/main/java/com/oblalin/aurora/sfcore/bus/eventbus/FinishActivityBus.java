/*
 * Shared bus for FinishActivityEvent objects, created once on first request. Events from sendEvent
 * flow through a PublishSubject to whoever subscribed via toObservable.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FinishActivityBus {
    private static FinishActivityBus readUnreadEventBus;
    private PublishSubject<FinishActivityEvent> bus;

    private FinishActivityBus() {
        bus = PublishSubject.create();
    }

    public static FinishActivityBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FinishActivityBus.class) {
                // The second null check inside the lock prevents two callers that raced past the
                // first check from each creating a bus.
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FinishActivityBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FinishActivityEvent object) {
        // Subscribers that arrive after this call never see the event, because a PublishSubject
        // keeps no history.
        bus.onNext(object);
    }

    public Observable<FinishActivityEvent> toObservable() {
        return bus;
    }
}

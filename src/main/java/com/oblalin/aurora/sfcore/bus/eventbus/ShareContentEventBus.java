/*
 * Lazily created single bus for ShareContentEvent objects. sendEvent pushes into a PublishSubject
 * that toObservable exposes to subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.ShareContentEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ShareContentEventBus {
    /**
     * Public, so code outside the class can read or overwrite it; getBusInstance creates a new bus
     * only while this is null.
     */
    public static ShareContentEventBus shareContentEventBus;
    private PublishSubject<ShareContentEvent> bus;

    private ShareContentEventBus() {
        bus = PublishSubject.create();
    }

    public static ShareContentEventBus getBusInstance() {
        if (shareContentEventBus == null) {
            synchronized (ShareContentEventBus.class) {
                if (shareContentEventBus == null) {
                    shareContentEventBus = new ShareContentEventBus();
                }
            }
        }
        return shareContentEventBus;
    }

    public void sendEvent(ShareContentEvent object) {
        // Only current subscribers receive the event; a PublishSubject does not hold it for later
        // subscribers.
        bus.onNext(object);
    }

    public Observable<ShareContentEvent> toObservable() {
        return bus;
    }
}

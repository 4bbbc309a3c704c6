/*
 * Delivers FeedObjectEvents to every current subscriber of a single process-wide PublishSubject.
 * getBusInstance() creates the bus lazily, and the instance then lives in a static field for the
 * rest of the process.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedObjectEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedObjectUpdate {
    private static FeedObjectUpdate readUnreadEventBus;
    private PublishSubject<FeedObjectEvent> bus;

    private FeedObjectUpdate() {
        bus = PublishSubject.create();
    }

    /**
     * The double null check with the class lock keeps first-time callers from creating separate
     * buses whose subscribers would never see each other's events.
     */
    public static FeedObjectUpdate getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedObjectUpdate.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FeedObjectUpdate();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedObjectEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FeedObjectEvent> toObservable() {
        return bus;
    }
}

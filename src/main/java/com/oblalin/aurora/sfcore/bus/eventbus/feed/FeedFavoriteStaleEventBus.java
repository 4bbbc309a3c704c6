/*
 * A lazily created singleton holds one PublishSubject of FeedFavoriteEvent. Senders call sendEvent
 * and listeners subscribe to toObservable, so both sides share that subject, and emissions are not
 * cached for late subscribers.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FeedFavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedFavoriteStaleEventBus {

    private static FeedFavoriteStaleEventBus readUnreadEventBus;

    private PublishSubject<FeedFavoriteEvent> bus;

    private FeedFavoriteStaleEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Once the instance exists, the outer check returns without locking; the inner check under the
     * class lock keeps concurrent first calls to one instance.
     */
    public static FeedFavoriteStaleEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedFavoriteStaleEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedFavoriteStaleEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedFavoriteEvent object) {
        bus.onNext(object);
    }

    /**
     * Returns the object sendEvent pushes into, typed as Observable.
     */
    public Observable<FeedFavoriteEvent> toObservable() {
        return bus;
    }
}

/*
 * Relays FeedFavoriteEvents from senders to listeners through one static PublishSubject built on
 * the first getBusInstance() call. Subscribers get only events emitted after they subscribe,
 * because a PublishSubject keeps no history.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedFavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedFavoriteStaleEventBus {
    private static FeedFavoriteStaleEventBus readUnreadEventBus;
    private PublishSubject<FeedFavoriteEvent> bus;

    private FeedFavoriteStaleEventBus() {
        bus = PublishSubject.create();
    }

    public static FeedFavoriteStaleEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedFavoriteStaleEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FeedFavoriteStaleEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Emission is synchronous. Subscribers run in subscription order on this thread before
     * sendEvent returns, unless they switch schedulers themselves.
     */
    public void sendEvent(FeedFavoriteEvent feedFavoriteEvent) {
        bus.onNext(feedFavoriteEvent);
    }

    public Observable<FeedFavoriteEvent> toObservable() {
        return bus;
    }
}

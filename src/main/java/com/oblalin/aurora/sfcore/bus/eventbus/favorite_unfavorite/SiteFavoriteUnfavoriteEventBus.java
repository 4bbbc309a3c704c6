/*
 * Relays FavoriteEvent objects to subscribers of this bus through one process-wide instance with
 * its own PublishSubject, built on first use.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class SiteFavoriteUnfavoriteEventBus {

    private static SiteFavoriteUnfavoriteEventBus siteFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private SiteFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Double-checked creation under the class lock: later calls skip locking, and the inner check
     * stops concurrent first callers from building two instances.
     */
    public static SiteFavoriteUnfavoriteEventBus getBusInstance() {
        if (siteFavoriteEventBus == null) {
            synchronized (SiteFavoriteUnfavoriteEventBus.class) {
                if (siteFavoriteEventBus == null)
                    siteFavoriteEventBus = new SiteFavoriteUnfavoriteEventBus();
            }
        }
        return siteFavoriteEventBus;
    }

    /**
     * Delivered synchronously; a null event throws NullPointerException to the caller.
     */
    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

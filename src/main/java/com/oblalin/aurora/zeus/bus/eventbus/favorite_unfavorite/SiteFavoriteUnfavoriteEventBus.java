/*
 * Passes site favorite and unfavorite FavoriteEvents from whoever calls sendEvent() to the
 * subscribers of toObservable(), using one PublishSubject kept in a lazily created static
 * instance. Events sent before a subscription are lost.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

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
     * On the first call the field is null, so the lock is taken, the field is still null, and the
     * instance is created and returned. Later calls return at the first check without locking.
     */
    public static SiteFavoriteUnfavoriteEventBus getBusInstance() {
        if (siteFavoriteEventBus == null) {
            synchronized (SiteFavoriteUnfavoriteEventBus.class) {
                if (siteFavoriteEventBus == null) {
                    siteFavoriteEventBus = new SiteFavoriteUnfavoriteEventBus();
                }
            }
        }
        return siteFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

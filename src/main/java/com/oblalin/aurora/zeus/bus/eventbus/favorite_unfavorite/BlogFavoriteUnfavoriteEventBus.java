/*
 * Broadcasts blog favorite and unfavorite FavoriteEvents over a single shared PublishSubject that
 * getBusInstance() creates on first use. Senders and subscribers meet only through that instance.
 * A subscriber that joins late misses every earlier event.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class BlogFavoriteUnfavoriteEventBus {

    private static BlogFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private BlogFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static BlogFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (BlogFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new BlogFavoriteUnfavoriteEventBus();
                }
            }
        }
        return peopleFavoriteEventBus;
    }

    /**
     * Delivery is synchronous: onNext calls each current subscriber on the caller's thread before
     * it returns. RxJava 2 rejects a null event with a NullPointerException.
     */
    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

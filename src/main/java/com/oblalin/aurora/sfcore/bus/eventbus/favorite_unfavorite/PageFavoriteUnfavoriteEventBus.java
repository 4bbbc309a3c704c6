/*
 * Delivers FavoriteEvent objects to this bus's subscribers through one shared instance and its
 * PublishSubject, created lazily.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PageFavoriteUnfavoriteEventBus {

    /**
     * Stays null until getBusInstance first runs, then keeps that instance for the rest of the
     * process.
     */
    private static PageFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private PageFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static PageFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (PageFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new PageFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    /**
     * A null argument triggers onNext's NullPointerException, which is not caught here and
     * surfaces to the caller.
     */
    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

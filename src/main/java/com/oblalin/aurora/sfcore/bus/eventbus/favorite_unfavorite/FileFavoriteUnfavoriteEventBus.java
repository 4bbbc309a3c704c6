/*
 * Passes FavoriteEvent objects from publishers to subscribers using a single lazily built instance
 * that owns a PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FileFavoriteUnfavoriteEventBus {

    private static FileFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private FileFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * This is the only creation path, as the constructor is private. After the first call, the
     * outer null check returns the stored instance without taking the lock.
     */
    public static FileFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (FileFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new FileFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    /**
     * Each call returns the same subject.
     */
    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

/*
 * Broadcasts FavoriteEvent objects for this bus to its subscribers through one lazily created
 * singleton wrapping a PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AlbumFavoriteUnfavoriteEventBus {

    private static AlbumFavoriteUnfavoriteEventBus favoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private AlbumFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * The class-level lock is taken only while the instance is unset. The inner null check
     * prevents a second construction by a thread that was waiting for the lock.
     */
    public static AlbumFavoriteUnfavoriteEventBus getBusInstance() {
        if (favoriteEventBus == null) {
            synchronized (AlbumFavoriteUnfavoriteEventBus.class) {
                if (favoriteEventBus == null)
                    favoriteEventBus = new AlbumFavoriteUnfavoriteEventBus();
            }
        }
        return favoriteEventBus;
    }

    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

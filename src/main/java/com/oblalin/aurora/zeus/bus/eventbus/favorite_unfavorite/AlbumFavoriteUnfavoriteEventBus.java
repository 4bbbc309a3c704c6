/*
 * Broadcasts album favorite and unfavorite FavoriteEvents through one lazily created, process-wide
 * PublishSubject. Producers call getBusInstance().sendEvent() and listeners subscribe to
 * toObservable(). Nothing is replayed, so a listener receives only the events sent after it
 * subscribes.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AlbumFavoriteUnfavoriteEventBus {

    private static AlbumFavoriteUnfavoriteEventBus favoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private AlbumFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static AlbumFavoriteUnfavoriteEventBus getBusInstance() {
        // The outer null check skips the lock once the instance exists. The inner check, made
        // under the class lock, stops two first callers from each building a bus.
        if (favoriteEventBus == null) {
            synchronized (AlbumFavoriteUnfavoriteEventBus.class) {
                if (favoriteEventBus == null) {
                    favoriteEventBus = new AlbumFavoriteUnfavoriteEventBus();
                }
            }
        }
        return favoriteEventBus;
    }

    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

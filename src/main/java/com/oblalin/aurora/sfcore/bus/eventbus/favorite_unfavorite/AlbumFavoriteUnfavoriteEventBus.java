package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class AlbumFavoriteUnfavoriteEventBus {

    private static AlbumFavoriteUnfavoriteEventBus favoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private AlbumFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    public static AlbumFavoriteUnfavoriteEventBus getBusInstance() {
        if (favoriteEventBus == null) {
            synchronized (AlbumFavoriteUnfavoriteEventBus.class) {
                if (favoriteEventBus == null)
                    favoriteEventBus = new AlbumFavoriteUnfavoriteEventBus();
            }
        }
        return favoriteEventBus;
    }

    /**
     * Not wrapped in try/catch, so exceptions from onNext reach the sender.
     */
    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    /**
     * Hands out the bus field itself, the same object sendEvent pushes into.
     */
    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

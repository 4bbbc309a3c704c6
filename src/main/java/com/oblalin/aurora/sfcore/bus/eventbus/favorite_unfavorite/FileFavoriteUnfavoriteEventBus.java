package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class FileFavoriteUnfavoriteEventBus {

    private static FileFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private FileFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    /**
     * Lazily creates the one instance on first call; later calls return the stored one.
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
        // Exceptions from onNext are not caught here and reach the caller.
        bus.onNext(favoriteEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class PageFavoriteUnfavoriteEventBus {

    private static PageFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private PageFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    public static PageFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (PageFavoriteUnfavoriteEventBus.class) {
                // The inner check under the lock keeps a second instance from being built.
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new PageFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent favoriteEvent) {
        // Unlike the logging buses, failures in onNext are not caught and reach the caller.
        bus.onNext(favoriteEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

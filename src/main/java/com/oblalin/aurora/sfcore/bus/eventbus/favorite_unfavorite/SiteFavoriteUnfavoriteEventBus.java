package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class SiteFavoriteUnfavoriteEventBus {

    private static SiteFavoriteUnfavoriteEventBus siteFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private SiteFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    public static SiteFavoriteUnfavoriteEventBus getBusInstance() {
        if (siteFavoriteEventBus == null) {
            synchronized (SiteFavoriteUnfavoriteEventBus.class) {
                if (siteFavoriteEventBus == null)
                    siteFavoriteEventBus = new SiteFavoriteUnfavoriteEventBus();
            }
        }
        // Every call after the first returns this same instance.
        return siteFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent favoriteEvent) {
        // Not wrapped in try/catch, so any exception from onNext reaches the caller.
        bus.onNext(favoriteEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

/**
 * Holds one lazily built instance per class loader; the constructor is private.
 */
public class SiteFavoriteUnfavoriteEventBus {

    private static SiteFavoriteUnfavoriteEventBus siteFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private SiteFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    public static SiteFavoriteUnfavoriteEventBus getBusInstance() {
        if (siteFavoriteEventBus == null) {
            synchronized (SiteFavoriteUnfavoriteEventBus.class) {
                // The null test is repeated under the lock so only the first thread to enter
                // builds the instance.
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

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

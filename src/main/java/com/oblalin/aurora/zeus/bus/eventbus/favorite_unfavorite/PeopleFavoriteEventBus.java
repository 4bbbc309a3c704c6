package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared bus for FavoriteEvent values; get it only through getBusInstance.
 */
public class PeopleFavoriteEventBus {

    private static PeopleFavoriteEventBus peopleFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private PeopleFavoriteEventBus() {
        bus = a_2.K();
    }

    public static PeopleFavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (PeopleFavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new PeopleFavoriteEventBus();
                }
            }
        }
        return peopleFavoriteEventBus;
    }

    /**
     * There is no catch here, so an exception raised by bus.onNext returns to whoever sent the
     * event.
     */
    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

/**
 * Shared bus for FavoriteEvent; the private constructor means getBusInstance is the only source of
 * an instance.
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
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new PeopleFavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent peopleFavoriteEvent) {
        // Exceptions from onNext propagate to the sender.
        bus.onNext(peopleFavoriteEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

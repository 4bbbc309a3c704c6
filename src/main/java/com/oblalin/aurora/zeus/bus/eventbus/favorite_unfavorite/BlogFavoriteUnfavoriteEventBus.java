package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class BlogFavoriteUnfavoriteEventBus {

    private static BlogFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private BlogFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    /**
     * The first call creates the single instance; later calls find it set and return it without
     * locking.
     */
    public static BlogFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (BlogFavoriteUnfavoriteEventBus.class) {
                // A second null check inside the lock stops a racing thread from replacing the
                // first instance.
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new BlogFavoriteUnfavoriteEventBus();
                }
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

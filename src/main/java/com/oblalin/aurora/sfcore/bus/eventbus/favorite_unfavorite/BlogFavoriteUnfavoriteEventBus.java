package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.sfcore.bus.event.FavoriteEvent;

import fb.a_2;

import la.g_2;

public class BlogFavoriteUnfavoriteEventBus {

    private static BlogFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private a_2<FavoriteEvent> bus;

    private BlogFavoriteUnfavoriteEventBus() {
        bus = a_2.K();
    }

    public static BlogFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (BlogFavoriteUnfavoriteEventBus.class) {
                // Rechecked under the class lock so racing callers create only one instance.
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new BlogFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent favoriteEvent) {
        // Exceptions from onNext are not caught and reach the caller.
        bus.onNext(favoriteEvent);
    }

    public g_2<FavoriteEvent> toObservable() {
        return bus;
    }
}

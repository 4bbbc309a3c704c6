/*
 * Relays FavoriteEvent objects to its subscribers through one process-wide instance and
 * PublishSubject, created the first time getBusInstance runs.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class EventFavoriteUnfavoriteEventBus {

    private static EventFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private EventFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static EventFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (EventFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new EventFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    /**
     * Delivery is synchronous to each subscriber present at the moment of the call.
     */
    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    /**
     * Subscribe before sending: the PublishSubject gives each subscriber only the events emitted
     * after it joined, with no replay of earlier ones.
     */
    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

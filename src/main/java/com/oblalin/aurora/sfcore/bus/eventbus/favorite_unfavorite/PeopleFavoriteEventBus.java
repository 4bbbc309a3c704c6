/*
 * Broadcasts FavoriteEvent objects to subscribers through a lazily created singleton holding one
 * PublishSubject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PeopleFavoriteEventBus {

    /**
     * Declared volatile so that, under Java's memory model, a thread passing the unlocked null
     * check sees a fully constructed instance and its bus.
     */
    private static volatile PeopleFavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private PeopleFavoriteEventBus() {
        bus = PublishSubject.create();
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
        bus.onNext(peopleFavoriteEvent);
    }

    /**
     * Subscribers attached here get only the events sent after they subscribe.
     */
    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

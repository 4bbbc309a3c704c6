/*
 * Shares people favorite FavoriteEvents through one PublishSubject owned by a lazily created
 * singleton. sendEvent() pushes an event to the current subscribers of toObservable(). Unlike its
 * sibling buses, it declares the instance field volatile.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PeopleFavoriteEventBus {

    /**
     * volatile makes the fully constructed instance visible to threads that read the field in the
     * unlocked first check of getBusInstance.
     */
    private static volatile PeopleFavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private PeopleFavoriteEventBus() {
        bus = PublishSubject.create();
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

    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

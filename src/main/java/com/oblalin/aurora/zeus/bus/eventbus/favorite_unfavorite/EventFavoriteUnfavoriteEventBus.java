/*
 * Carries FavoriteEvents for event items between screens through one static PublishSubject.
 * getBusInstance() builds it on first call, sendEvent() pushes each event to the live subscribers,
 * and toObservable() hands out the stream to listen on.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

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
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new EventFavoriteUnfavoriteEventBus();
                }
            }
        }
        return peopleFavoriteEventBus;
    }

    public void sendEvent(FavoriteEvent connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    /**
     * Returns the subject typed as Observable, so callers get only the subscribe side. Each
     * subscriber should dispose its subscription to stop receiving events and to be removed from
     * the subject.
     */
    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

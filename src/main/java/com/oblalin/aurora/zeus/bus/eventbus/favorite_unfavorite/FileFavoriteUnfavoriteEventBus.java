/*
 * Relays file favorite and unfavorite FavoriteEvents from senders to listeners through one
 * PublishSubject held by a lazily built singleton. Events reach only listeners that are subscribed
 * at the moment sendEvent() runs.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FileFavoriteUnfavoriteEventBus {

    private static FileFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    /**
     * Created once in the private constructor and never replaced, so every subscriber of this bus
     * shares the same stream.
     */
    private PublishSubject<FavoriteEvent> bus;

    private FileFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static FileFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (FileFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new FileFavoriteUnfavoriteEventBus();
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

/*
 * Publishes page favorite and unfavorite FavoriteEvents on a shared PublishSubject reached through
 * getBusInstance(). Subscribe via toObservable() before events are sent, because the subject keeps
 * no history.
 */
package com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class PageFavoriteUnfavoriteEventBus {

    /**
     * This is a separate static field from the other buses, so events sent here never reach
     * subscribers of the other favorite buses, even though they share the FavoriteEvent type.
     */
    private static PageFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private PageFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static PageFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (PageFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null) {
                    peopleFavoriteEventBus = new PageFavoriteUnfavoriteEventBus();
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

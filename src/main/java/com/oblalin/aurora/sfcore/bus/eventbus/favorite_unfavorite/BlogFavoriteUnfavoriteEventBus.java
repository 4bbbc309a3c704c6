/*
 * Sends FavoriteEvent objects to the subscribers of this bus alone, through a shared instance
 * holding its own PublishSubject. The other FavoriteEvent buses each have a separate subject, so
 * they do not see these events.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite;

import com.oblalin.aurora.zeus.bus.event.FavoriteEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class BlogFavoriteUnfavoriteEventBus {

    private static BlogFavoriteUnfavoriteEventBus peopleFavoriteEventBus;
    private PublishSubject<FavoriteEvent> bus;

    private BlogFavoriteUnfavoriteEventBus() {
        bus = PublishSubject.create();
    }

    public static BlogFavoriteUnfavoriteEventBus getBusInstance() {
        if (peopleFavoriteEventBus == null) {
            synchronized (BlogFavoriteUnfavoriteEventBus.class) {
                if (peopleFavoriteEventBus == null)
                    peopleFavoriteEventBus = new BlogFavoriteUnfavoriteEventBus();
            }
        }
        return peopleFavoriteEventBus;
    }

    /**
     * Emits on the caller's thread with no catch, so a null event's NullPointerException reaches
     * the caller.
     */
    public void sendEvent(FavoriteEvent favoriteEvent) {
        bus.onNext(favoriteEvent);
    }

    public Observable<FavoriteEvent> toObservable() {
        return bus;
    }
}

/*
 * Delivers each like or unlike of album content from its sender to whatever is subscribed to
 * toObservable at that moment. getBusInstance builds the single instance on first use, checking
 * again under the class lock so that first callers arriving together still share one subject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.like_unlike;

import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of album content; every caller of getBusInstance gets the same
 * subject.
 */
public class AlbumLikeUnlikeEventBus {
    private static AlbumLikeUnlikeEventBus instance;
    private PublishSubject<LikeUnlikeEvent> bus;

    private AlbumLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static AlbumLikeUnlikeEventBus getBusInstance() {
        if (instance == null) {
            synchronized (AlbumLikeUnlikeEventBus.class) {
                if (instance == null) {
                    instance = new AlbumLikeUnlikeEventBus();
                }
            }
        }
        return instance;
    }

    public void sendEvent(LikeUnlikeEvent event) {
        // Nothing is stored, so a subscriber that joins later never sees this event.
        bus.onNext(event);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

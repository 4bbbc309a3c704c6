/*
 * Keeps a single PublishSubject for like and unlike events on events; getBusInstance lazily builds
 * the shared instance, sendEvent publishes to it and toObservable exposes it.
 */
package com.oblalin.aurora.zeus.bus.eventbus.like_unlike;

import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of events; every caller of getBusInstance gets the same subject.
 */
public class EventLikeUnlikeEventBus {

    private static EventLikeUnlikeEventBus eventLikeUnlikeEventBus;
    private PublishSubject<LikeUnlikeEvent> bus;

    private EventLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static EventLikeUnlikeEventBus getBusInstance() {
        // The unlocked check skips synchronization once the instance exists; the locked check
        // below stops a second instance being built.
        if (eventLikeUnlikeEventBus == null) {
            synchronized (EventLikeUnlikeEventBus.class) {
                if (eventLikeUnlikeEventBus == null) {
                    eventLikeUnlikeEventBus = new EventLikeUnlikeEventBus();
                }
            }
        }
        return eventLikeUnlikeEventBus;
    }

    public void sendEvent(LikeUnlikeEvent likeUnlikeEvent) {
        bus.onNext(likeUnlikeEvent);
    }

    /**
     * Returns the subject itself as an Observable; late subscribers get no earlier events.
     */
    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

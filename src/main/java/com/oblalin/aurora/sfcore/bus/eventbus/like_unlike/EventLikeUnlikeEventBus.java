/*
 * Relays each like or unlike of event content from the sending screen to every observer subscribed
 * through toObservable. getBusInstance creates the instance on first use, checking a second time
 * inside the class lock so that first callers arriving together still get one shared subject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.like_unlike;

import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of event content; every caller of getBusInstance gets the same
 * subject.
 */
public class EventLikeUnlikeEventBus {
    private static EventLikeUnlikeEventBus instance;
    private PublishSubject<LikeUnlikeEvent> bus;

    private EventLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static EventLikeUnlikeEventBus getBusInstance() {
        if (instance == null) {
            synchronized (EventLikeUnlikeEventBus.class) {
                if (instance == null) {
                    instance = new EventLikeUnlikeEventBus();
                }
            }
        }
        return instance;
    }

    public void sendEvent(LikeUnlikeEvent event) {
        // Events sent before a subscriber arrives are not replayed to it.
        bus.onNext(event);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

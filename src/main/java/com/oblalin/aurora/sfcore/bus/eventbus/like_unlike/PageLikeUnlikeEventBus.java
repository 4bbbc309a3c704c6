/*
 * Hands each like or unlike of page content from the sender to the observers currently subscribed
 * to toObservable. getBusInstance makes the instance on first use and checks again under the class
 * lock, so that first callers arriving together still share a single subject.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.like_unlike;

import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of page content; every caller of getBusInstance gets the same
 * subject.
 */
public class PageLikeUnlikeEventBus {
    private static PageLikeUnlikeEventBus instance;
    private PublishSubject<LikeUnlikeEvent> bus;

    private PageLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static PageLikeUnlikeEventBus getBusInstance() {
        if (instance == null) {
            synchronized (PageLikeUnlikeEventBus.class) {
                if (instance == null) {
                    instance = new PageLikeUnlikeEventBus();
                }
            }
        }
        return instance;
    }

    public void sendEvent(LikeUnlikeEvent event) {
        // The event reaches only current subscribers; a late subscriber does not get it.
        bus.onNext(event);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

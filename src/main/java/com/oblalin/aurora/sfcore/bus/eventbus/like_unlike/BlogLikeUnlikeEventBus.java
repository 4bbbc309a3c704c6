/*
 * Passes each like or unlike of blog content from the sender straight to the current subscribers
 * of toObservable. The one instance is made lazily by getBusInstance, with a second null check
 * under the class lock so that first callers arriving together get the same object.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.like_unlike;

import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of blog content; every caller of getBusInstance gets the same
 * subject.
 */
public class BlogLikeUnlikeEventBus {
    private static BlogLikeUnlikeEventBus instance;
    private PublishSubject<LikeUnlikeEvent> bus;

    private BlogLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static BlogLikeUnlikeEventBus getBusInstance() {
        if (instance == null) {
            synchronized (BlogLikeUnlikeEventBus.class) {
                if (instance == null) {
                    instance = new BlogLikeUnlikeEventBus();
                }
            }
        }
        return instance;
    }

    public void sendEvent(LikeUnlikeEvent event) {
        // A PublishSubject keeps no history: only subscribers present at this call receive the
        // event.
        bus.onNext(event);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

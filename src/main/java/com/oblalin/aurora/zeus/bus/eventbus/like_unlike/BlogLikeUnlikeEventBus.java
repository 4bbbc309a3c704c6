/*
 * Shares one PublishSubject for blog like and unlike events across the app; sendEvent feeds it and
 * toObservable hands it to subscribers, both reached through getBusInstance.
 */
package com.oblalin.aurora.zeus.bus.eventbus.like_unlike;

import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of blog posts; every caller of getBusInstance gets the same subject.
 */
public class BlogLikeUnlikeEventBus {

    private static BlogLikeUnlikeEventBus blogLikeUnlikeEventBus;
    /**
     * Created once in the constructor and never replaced, so every subscriber listens to the same
     * stream.
     */
    private PublishSubject<LikeUnlikeEvent> bus;

    private BlogLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static BlogLikeUnlikeEventBus getBusInstance() {
        if (blogLikeUnlikeEventBus == null) {
            synchronized (BlogLikeUnlikeEventBus.class) {
                if (blogLikeUnlikeEventBus == null) {
                    blogLikeUnlikeEventBus = new BlogLikeUnlikeEventBus();
                }
            }
        }
        return blogLikeUnlikeEventBus;
    }

    public void sendEvent(LikeUnlikeEvent likeUnlikeEvent) {
        // Delivered to current subscribers on the calling thread; an event sent while none is
        // subscribed is dropped.
        bus.onNext(likeUnlikeEvent);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

/*
 * Provides one app-wide PublishSubject for page like and unlike events; callers fetch it with
 * getBusInstance, publish with sendEvent and observe with toObservable.
 */
package com.oblalin.aurora.zeus.bus.eventbus.like_unlike;

import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of pages; every caller of getBusInstance gets the same subject.
 */
public class PageLikeUnlikeEventBus {

    private static PageLikeUnlikeEventBus pageLikeUnlikeEventBus;
    private PublishSubject<LikeUnlikeEvent> bus;

    private PageLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    /**
     * Built lazily on first call, so nothing is allocated until some code needs page like events.
     */
    public static PageLikeUnlikeEventBus getBusInstance() {
        if (pageLikeUnlikeEventBus == null) {
            synchronized (PageLikeUnlikeEventBus.class) {
                if (pageLikeUnlikeEventBus == null) {
                    pageLikeUnlikeEventBus = new PageLikeUnlikeEventBus();
                }
            }
        }
        return pageLikeUnlikeEventBus;
    }

    /**
     * Events go only to observers subscribed at the moment of the call; nothing is buffered for
     * later ones.
     */
    public void sendEvent(LikeUnlikeEvent likeUnlikeEvent) {
        bus.onNext(likeUnlikeEvent);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

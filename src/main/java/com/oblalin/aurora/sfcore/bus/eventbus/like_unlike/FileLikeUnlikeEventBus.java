/*
 * Forwards each like or unlike of file content from its sender to the observers subscribed to
 * toObservable at that moment. The instance is built lazily in getBusInstance, with a repeated
 * null check under the class lock so that first callers arriving together receive the same one.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.like_unlike;

import com.oblalin.aurora.sfcore.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of file content; every caller of getBusInstance gets the same
 * subject.
 */
public class FileLikeUnlikeEventBus {
    private static FileLikeUnlikeEventBus instance;
    private PublishSubject<LikeUnlikeEvent> bus;

    private FileLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static FileLikeUnlikeEventBus getBusInstance() {
        if (instance == null) {
            synchronized (FileLikeUnlikeEventBus.class) {
                if (instance == null) {
                    instance = new FileLikeUnlikeEventBus();
                }
            }
        }
        return instance;
    }

    public void sendEvent(LikeUnlikeEvent event) {
        // No history is kept, so a subscriber sees only the events sent after it subscribed.
        bus.onNext(event);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

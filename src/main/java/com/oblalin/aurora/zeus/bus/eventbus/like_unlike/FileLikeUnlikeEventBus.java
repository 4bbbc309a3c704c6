/*
 * Routes file like and unlike events through one shared PublishSubject: code posts with sendEvent
 * and listens on toObservable, always via the getBusInstance singleton.
 */
package com.oblalin.aurora.zeus.bus.eventbus.like_unlike;

import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of files; every caller of getBusInstance gets the same subject.
 */
public class FileLikeUnlikeEventBus {

    /**
     * Null until the first getBusInstance call, then fixed for the life of the process.
     */
    private static FileLikeUnlikeEventBus fileLikeUnlikeEventBus;
    private PublishSubject<LikeUnlikeEvent> bus;

    private FileLikeUnlikeEventBus() {
        bus = PublishSubject.create();
    }

    public static FileLikeUnlikeEventBus getBusInstance() {
        if (fileLikeUnlikeEventBus == null) {
            synchronized (FileLikeUnlikeEventBus.class) {
                if (fileLikeUnlikeEventBus == null) {
                    fileLikeUnlikeEventBus = new FileLikeUnlikeEventBus();
                }
            }
        }
        return fileLikeUnlikeEventBus;
    }

    public void sendEvent(LikeUnlikeEvent likeUnlikeEvent) {
        // RxJava 2 rejects null items, so a null event throws here instead of reaching
        // subscribers.
        bus.onNext(likeUnlikeEvent);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

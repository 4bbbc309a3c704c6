/*
 * Holds one process-wide PublishSubject for album like and unlike events: producers push through
 * sendEvent and consumers subscribe through toObservable on the instance from getBusInstance.
 */
package com.oblalin.aurora.zeus.bus.eventbus.like_unlike;

import com.oblalin.aurora.zeus.bus.event.LikeUnlikeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Shared bus for likes and unlikes of albums; every caller of getBusInstance gets the same subject.
 */
public class AlbumLikeUnlikeEventBus {

    private static AlbumLikeUnlikeEventBus albumLikeUnlikeEventBus;
    private PublishSubject<LikeUnlikeEvent> bus;

    private AlbumLikeUnlikeEventBus() {
        // A PublishSubject keeps no history, so a subscriber sees only events sent after it
        // subscribes.
        bus = PublishSubject.create();
    }

    public static AlbumLikeUnlikeEventBus getBusInstance() {
        if (albumLikeUnlikeEventBus == null) {
            synchronized (AlbumLikeUnlikeEventBus.class) {
                // Checked again under the lock so two racing first callers create only one
                // instance.
                if (albumLikeUnlikeEventBus == null) {
                    albumLikeUnlikeEventBus = new AlbumLikeUnlikeEventBus();
                }
            }
        }
        return albumLikeUnlikeEventBus;
    }

    public void sendEvent(LikeUnlikeEvent likeUnlikeEvent) {
        bus.onNext(likeUnlikeEvent);
    }

    public Observable<LikeUnlikeEvent> toObservable() {
        return bus;
    }
}

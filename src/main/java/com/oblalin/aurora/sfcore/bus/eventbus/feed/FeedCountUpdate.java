/*
 * Process-wide PublishSubject bus for FeedCountEvent: getBusInstance returns the one lazily made
 * instance, sendEvent emits and toObservable hands out the stream. Events reach only current
 * subscribers; none are stored for later ones.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedCountEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedCountUpdate {

    private static FeedCountUpdate readUnreadEventBus;

    private PublishSubject<FeedCountEvent> bus;

    private FeedCountUpdate() {
        bus = PublishSubject.create();
    }

    /**
     * The instance is created on first call; the second null check inside the lock stops racing
     * first callers from each creating one.
     */
    public static FeedCountUpdate getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedCountUpdate.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedCountUpdate();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedCountEvent object) {
        bus.onNext(object);
    }

    public Observable<FeedCountEvent> toObservable() {
        return bus;
    }
}

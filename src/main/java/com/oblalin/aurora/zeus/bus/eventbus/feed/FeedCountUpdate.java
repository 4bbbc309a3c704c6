/*
 * Shares FeedCountEvents between components through one lazily created PublishSubject. Senders
 * call sendEvent(), and listeners subscribe to toObservable() before events are sent.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedCountEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedCountUpdate {
    private static FeedCountUpdate readUnreadEventBus;
    private PublishSubject<FeedCountEvent> bus;

    private FeedCountUpdate() {
        bus = PublishSubject.create();
    }

    public static FeedCountUpdate getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedCountUpdate.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FeedCountUpdate();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Each call emits one FeedCountEvent to the subscribers present at that moment. With no
     * subscriber, the event is dropped.
     */
    public void sendEvent(FeedCountEvent feedCountEvent) {
        bus.onNext(feedCountEvent);
    }

    public Observable<FeedCountEvent> toObservable() {
        return bus;
    }
}

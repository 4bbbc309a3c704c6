/*
 * Broadcasts HomeFeedUpdateFound events through one process-wide PublishSubject created on first
 * use. Subscribers must subscribe to toObservable() before sendEvent() runs, because past events
 * are not replayed.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.HomeFeedUpdateFound;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HomeFeedUpdateFoundBus {
    private static HomeFeedUpdateFoundBus readUnreadEventBus;
    private PublishSubject<HomeFeedUpdateFound> bus;

    private HomeFeedUpdateFoundBus() {
        bus = PublishSubject.create();
    }

    /**
     * The first caller builds the bus under the class lock. Every later caller gets that same
     * instance, so all senders and listeners share one stream.
     */
    public static HomeFeedUpdateFoundBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedUpdateFoundBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HomeFeedUpdateFoundBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(HomeFeedUpdateFound connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<HomeFeedUpdateFound> toObservable() {
        return bus;
    }
}

/*
 * A lazily created singleton relays HomeFeedUpdateFound events through one PublishSubject, so all
 * code that calls getBusInstance sends and subscribes on the same stream. Only observers
 * subscribed at send time get an event.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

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
     * The outer check avoids locking once the instance exists; the inner check under the class
     * lock keeps concurrent first calls to a single bus.
     */
    public static HomeFeedUpdateFoundBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedUpdateFoundBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new HomeFeedUpdateFoundBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(HomeFeedUpdateFound object) {
        bus.onNext(object);
    }

    /**
     * The same object sendEvent writes to, returned as Observable.
     */
    public Observable<HomeFeedUpdateFound> toObservable() {
        return bus;
    }
}

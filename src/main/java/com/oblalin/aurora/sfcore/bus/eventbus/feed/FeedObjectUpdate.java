/*
 * Relays FeedObjectEvent values through one app-wide PublishSubject: get the instance with
 * getBusInstance, emit with sendEvent and observe via toObservable. Subscribe before events are
 * sent, since none are replayed.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FeedObjectEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class FeedObjectUpdate {

    private static FeedObjectUpdate readUnreadEventBus;

    private PublishSubject<FeedObjectEvent> bus;

    private FeedObjectUpdate() {
        bus = PublishSubject.create();
    }

    public static FeedObjectUpdate getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedObjectUpdate.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedObjectUpdate();
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Delivery runs synchronously on the calling thread, reaching each current subscriber before
     * this method returns.
     */
    public void sendEvent(FeedObjectEvent object) {
        bus.onNext(object);
    }

    public Observable<FeedObjectEvent> toObservable() {
        return bus;
    }
}

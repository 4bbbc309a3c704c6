package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.FeedCountEvent;

import fb.a_2;

import la.g_2;

/**
 * Singleton bus for FeedCountEvent; the private constructor makes getBusInstance the only way to
 * get it.
 */
public class FeedCountUpdate {
    private static FeedCountUpdate readUnreadEventBus;
    private a_2<FeedCountEvent> bus;

    private FeedCountUpdate() {
        bus = a_2.K();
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
     * Exceptions from bus.onNext are not handled here and propagate to the caller.
     */
    public void sendEvent(FeedCountEvent feedCountEvent) {
        bus.onNext(feedCountEvent);
    }

    public g_2<FeedCountEvent> toObservable() {
        return bus;
    }
}

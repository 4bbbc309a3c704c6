package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FeedFavoriteEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared FeedFavoriteEvent bus; senders and subscribers must both use getBusInstance to
 * meet on the same stream.
 */
public class FeedFavoriteStaleEventBus {

    private static FeedFavoriteStaleEventBus readUnreadEventBus;

    private a_2<FeedFavoriteEvent> bus;

    private FeedFavoriteStaleEventBus() {
        bus = a_2.K();
    }

    public static FeedFavoriteStaleEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedFavoriteStaleEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedFavoriteStaleEventBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedFavoriteEvent object) {
        bus.onNext(object);
    }

    /**
     * Returns the object sendEvent pushes into, typed as g_2.
     */
    public g_2<FeedFavoriteEvent> toObservable() {
        return bus;
    }
}

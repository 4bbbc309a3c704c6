package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FeedCountEvent;

import fb.a_2;

import la.g_2;

/**
 * One shared FeedCountEvent bus, created lazily on the first getBusInstance call.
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
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedCountUpdate();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedCountEvent object) {
        // Exceptions thrown by onNext are not caught here and reach the sender.
        bus.onNext(object);
    }

    public g_2<FeedCountEvent> toObservable() {
        return bus;
    }
}

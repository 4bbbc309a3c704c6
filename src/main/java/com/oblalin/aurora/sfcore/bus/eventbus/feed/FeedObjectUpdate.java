package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.FeedObjectEvent;

import fb.a_2;

import la.g_2;

/**
 * One lazily created FeedObjectEvent bus shared across the process.
 */
public class FeedObjectUpdate {

    private static FeedObjectUpdate readUnreadEventBus;

    private a_2<FeedObjectEvent> bus;

    private FeedObjectUpdate() {
        bus = a_2.K();
    }

    public static FeedObjectUpdate getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FeedObjectUpdate.class) {
                // Without this inner check a racing thread could store a second bus, and
                // subscribers on the first would miss later events.
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new FeedObjectUpdate();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(FeedObjectEvent object) {
        bus.onNext(object);
    }

    public g_2<FeedObjectEvent> toObservable() {
        return bus;
    }
}

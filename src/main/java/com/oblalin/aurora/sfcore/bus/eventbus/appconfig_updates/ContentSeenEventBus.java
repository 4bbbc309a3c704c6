package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent;

import fb.a_2;

import la.g_2;

public class ContentSeenEventBus {

    private static ContentSeenEventBus readUnreadEventBus;
    private a_2<ReadUnreadEvent> bus;

    private ContentSeenEventBus() {
        bus = a_2.K();
    }

    public static ContentSeenEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (ContentSeenEventBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new ContentSeenEventBus();
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Unlike the logging buses, nothing is caught here, so any exception from onNext reaches the
     * caller of sendEvent.
     */
    public void sendEvent(ReadUnreadEvent readUnreadEvent) {
        bus.onNext(readUnreadEvent);
    }

    /**
     * Returns the same object that sendEvent pushes into.
     */
    public g_2<ReadUnreadEvent> toObservable() {
        return bus;
    }
}

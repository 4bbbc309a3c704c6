package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.SocketMessageEvent;

import fb.a_2;

import la.g_2;

public class SocketMessageEventBus {
    private a_2<SocketMessageEvent> bus;
    private static SocketMessageEventBus readUnreadEventBus;

    private SocketMessageEventBus() {
        bus = a_2.K();
    }

    /**
     * Creates the one instance on first use; the inner check under the class lock stops racing
     * first calls from creating two.
     */
    public static SocketMessageEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (SocketMessageEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new SocketMessageEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * Exceptions from onNext are not caught here.
     */
    public void sendEvent(SocketMessageEvent event) {
        bus.onNext(event);
    }

    public g_2<SocketMessageEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.EndorseResultEvent;

import fb.a_2;

import la.g_2;

public class EndorseEventBus {
    private static EndorseEventBus readUnreadEventBus;
    private a_2<EndorseResultEvent> bus;

    private EndorseEventBus() {
        bus = a_2.K();
    }

    /**
     * The lock is taken only while the field is null, so later calls return the cached instance
     * without synchronizing.
     */
    public static EndorseEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (EndorseEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new EndorseEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(EndorseResultEvent object) {
        bus.onNext(object);
    }

    /**
     * Hands out the bus object itself, typed as g_2, rather than a separate wrapper.
     */
    public g_2<EndorseResultEvent> toObservable() {
        return bus;
    }
}

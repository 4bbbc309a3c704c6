package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.AlertEvent;

import fb.a_2;

import la.g_2;

public class AlertEventBus {
    private static AlertEventBus readUnreadEventBus;
    private a_2<AlertEvent> bus;

    private AlertEventBus() {
        bus = a_2.K();
    }

    /**
     * Creates the single instance on the first call. The static field is never reset, so every
     * later caller shares it.
     */
    public static AlertEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (AlertEventBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new AlertEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(AlertEvent object) {
        bus.onNext(object);
    }

    /**
     * Returns the same object that sendEvent feeds, typed as g_2.
     */
    public g_2<AlertEvent> toObservable() {
        return bus;
    }
}

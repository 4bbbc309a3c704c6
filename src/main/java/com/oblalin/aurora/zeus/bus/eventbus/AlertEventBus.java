package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.AlertEvent;

import fb.a_2;

import la.g_2;

/**
 * Single shared instance; every sendEvent goes to the same bus object that toObservable returns.
 */
public class AlertEventBus {
    private a_2<AlertEvent> bus;
    private static AlertEventBus readUnreadEventBus;

    private AlertEventBus() {
        bus = a_2.K();
    }

    public static AlertEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (AlertEventBus.class) {
                // Rechecked under the lock so two racing first callers build only one instance.
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new AlertEventBus();
                }
            }
        }
        return readUnreadEventBus;
    }


    public void sendEvent(AlertEvent event) {
        bus.onNext(event);
    }

    public g_2<AlertEvent> toObservable() {
        return bus;
    }
}

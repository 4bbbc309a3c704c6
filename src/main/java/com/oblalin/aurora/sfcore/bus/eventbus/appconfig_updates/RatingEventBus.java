package com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates;

import com.oblalin.aurora.sfcore.bus.event.RatingEvent;

import fb.a_2;

import la.g_2;

public class RatingEventBus {

    private static RatingEventBus readUnreadEventBus;
    private a_2<RatingEvent> bus;

    private RatingEventBus() {
        bus = a_2.K();
    }

    public static RatingEventBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (RatingEventBus.class) {
                // Rechecked under the lock so only one instance is created.
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new RatingEventBus();
            }
        }
        return readUnreadEventBus;
    }

    /**
     * No try/catch here, so an exception from onNext propagates to whoever called sendEvent.
     */
    public void sendEvent(RatingEvent feedBackGivenEvent) {
        bus.onNext(feedBackGivenEvent);
    }

    public g_2<RatingEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.FinishActivityEvent;

import fb.a_2;

import la.g_2;

public class FinishActivityBus {

    private a_2<FinishActivityEvent> bus;
    private static FinishActivityBus readUnreadEventBus;

    private FinishActivityBus() {
        bus = a_2.K();
    }

    /**
     * The outer check skips locking after creation; the inner check stops a second constructor
     * call when two threads both saw null.
     */
    public static FinishActivityBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (FinishActivityBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new FinishActivityBus();
                }
            }
        }
        return readUnreadEventBus;
    }


    /**
     * There is no try here, so exceptions from onNext reach the caller.
     */
    public void sendEvent(FinishActivityEvent event) {
        bus.onNext(event);
    }

    public g_2<FinishActivityEvent> toObservable() {
        return bus;
    }
}

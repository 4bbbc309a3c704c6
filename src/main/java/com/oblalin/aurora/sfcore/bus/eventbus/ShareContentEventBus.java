package com.oblalin.aurora.sfcore.bus.eventbus;

import com.oblalin.aurora.sfcore.bus.event.ShareContentEvent;

import fb.a_2;

import la.g_2;

public class ShareContentEventBus {
    /**
     * This field is public. Read directly, it is null until getBusInstance has run once.
     */
    public static ShareContentEventBus shareContentEventBus;
    private a_2<ShareContentEvent> bus;

    private ShareContentEventBus() {
        bus = a_2.K();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static ShareContentEventBus getBusInstance() {
        if (shareContentEventBus == null) {
            synchronized (ShareContentEventBus.class) {
                if (shareContentEventBus == null) {
                    shareContentEventBus = new ShareContentEventBus();
                }
            }
        }
        return shareContentEventBus;
    }

    public void sendEvent(ShareContentEvent object) {
        bus.onNext(object);
    }

    public g_2<ShareContentEvent> toObservable() {
        return bus;
    }
}

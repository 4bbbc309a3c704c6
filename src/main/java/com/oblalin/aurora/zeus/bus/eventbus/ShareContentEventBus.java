package com.oblalin.aurora.zeus.bus.eventbus;

import com.oblalin.aurora.zeus.bus.event.ShareContentEvent;

import fb.a_2;

import la.g_2;

public class ShareContentEventBus {
    private a_2<ShareContentEvent> bus;
    /**
     * Public and null until getBusInstance first runs, so take the instance from that method
     * rather than reading this field.
     */
    public static ShareContentEventBus shareContentEventBus = null;

    private ShareContentEventBus() {
        bus = a_2.K();
    }

    public static ShareContentEventBus getBusInstance() {
        if (shareContentEventBus == null) {
            synchronized (ShareContentEventBus.class) {
                // Rechecked under the lock so only one instance is built.
                if (shareContentEventBus == null) {
                    shareContentEventBus = new ShareContentEventBus();
                }
            }
        }
        return shareContentEventBus;
    }


    public void sendEvent(ShareContentEvent event) {
        bus.onNext(event);
    }

    public g_2<ShareContentEvent> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.bus.event.HomeFeedUpdateFound;

import fb.a_2;

import la.g_2;

public class HomeFeedUpdateFoundBus {
    private static HomeFeedUpdateFoundBus readUnreadEventBus;
    private a_2<HomeFeedUpdateFound> bus;

    private HomeFeedUpdateFoundBus() {
        bus = a_2.K();
    }

    /**
     * The lock is used only until the instance exists, and the inner check stops a racing thread
     * from building another.
     */
    public static HomeFeedUpdateFoundBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedUpdateFoundBus.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HomeFeedUpdateFoundBus();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * There is no catch, so a failure inside bus.onNext propagates to the sender.
     */
    public void sendEvent(HomeFeedUpdateFound connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public g_2<HomeFeedUpdateFound> toObservable() {
        return bus;
    }
}

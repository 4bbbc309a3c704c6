package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.bus.event.HomeFeedUpdateFound;

import fb.a_2;

import la.g_2;

/**
 * One process-wide HomeFeedUpdateFound bus; the private constructor forces access through
 * getBusInstance.
 */
public class HomeFeedUpdateFoundBus {

    private static HomeFeedUpdateFoundBus readUnreadEventBus;

    private a_2<HomeFeedUpdateFound> bus;

    private HomeFeedUpdateFoundBus() {
        bus = a_2.K();
    }

    public static HomeFeedUpdateFoundBus getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedUpdateFoundBus.class) {
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new HomeFeedUpdateFoundBus();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(HomeFeedUpdateFound object) {
        bus.onNext(object);
    }

    /**
     * The same object sendEvent writes to, returned as g_2.
     */
    public g_2<HomeFeedUpdateFound> toObservable() {
        return bus;
    }
}

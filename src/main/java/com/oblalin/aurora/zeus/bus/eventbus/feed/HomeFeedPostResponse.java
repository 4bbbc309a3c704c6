package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.model.feed.ListOfItem;

import fb.a_2;

import la.g_2;

/**
 * Bus carrying ListOfItem values; it is created once, on first use, and shared by all callers.
 */
public class HomeFeedPostResponse {
    private static HomeFeedPostResponse readUnreadEventBus;
    private a_2<ListOfItem> bus;

    private HomeFeedPostResponse() {
        bus = a_2.K();
    }

    public static HomeFeedPostResponse getBusInstance() {
        if (readUnreadEventBus == null) {
            synchronized (HomeFeedPostResponse.class) {
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HomeFeedPostResponse();
                }
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ListOfItem connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    /**
     * Returns the same bus that sendEvent writes to, not a copy.
     */
    public g_2<ListOfItem> toObservable() {
        return bus;
    }
}

package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

import fb.a_2;

import la.g_2;

/**
 * Shared bus that hands each ListOfItem from sendEvent to every subscriber of toObservable.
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
                if (readUnreadEventBus == null)
                    readUnreadEventBus = new HomeFeedPostResponse();
            }
        }
        return readUnreadEventBus;
    }

    public void sendEvent(ListOfItem object) {
        // No exception handling here; a failure inside onNext propagates to the caller.
        bus.onNext(object);
    }

    public g_2<ListOfItem> toObservable() {
        return bus;
    }
}

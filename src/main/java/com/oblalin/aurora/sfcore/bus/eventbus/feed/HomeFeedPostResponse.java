/*
 * Broadcasts ListOfItem values over a single shared PublishSubject: getBusInstance yields the
 * lazily made singleton, sendEvent emits and toObservable lets listeners subscribe.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class HomeFeedPostResponse {

    private static HomeFeedPostResponse readUnreadEventBus;

    private PublishSubject<ListOfItem> bus;

    private HomeFeedPostResponse() {
        bus = PublishSubject.create();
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
        // A null item makes RxJava throw NullPointerException here, and nothing in this method
        // catches it.
        bus.onNext(object);
    }

    public Observable<ListOfItem> toObservable() {
        return bus;
    }
}

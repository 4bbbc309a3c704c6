/*
 * Shares ListOfItem model objects, rather than a dedicated event type, through a lazily built
 * singleton PublishSubject. sendEvent() pushes an item to the current subscribers of
 * toObservable().
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed;

import com.oblalin.aurora.zeus.model.feed.ListOfItem;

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
                if (readUnreadEventBus == null) {
                    readUnreadEventBus = new HomeFeedPostResponse();
                }
            }
        }
        return readUnreadEventBus;
    }

    /**
     * The same ListOfItem instance reaches every subscriber, so any subscriber that changes it
     * affects what the others see.
     */
    public void sendEvent(ListOfItem connectionStatusEvent) {
        bus.onNext(connectionStatusEvent);
    }

    public Observable<ListOfItem> toObservable() {
        return bus;
    }
}
